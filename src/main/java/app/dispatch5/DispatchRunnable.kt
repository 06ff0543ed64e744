package app.dispatch5

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.viewpager2.widget.ViewPager2
import app.player.VideoPagerController
import app.player2.VideoPlayerController
import app.lorbero.LorbeRoController

/**
 * 按类型分派的任务
 *
 * @param target 目标对象
 * @param extra 附加数据
 * @param action 整型参数
 * @param type 类型标识
 */
class DispatchRunnable(
    val target: Any,
    val extra: Any?,
    val action: Int,
    val type: Int
) : Runnable {

    /**
     * Takes the same fields with action and extra in swapped order, so both argument orders build
     * the same task.
     */
    constructor(target: Any, action: Int, extra: Any?, type: Int) : this(target, extra, action, type)

    override fun run() {
        // type decides which branch runs and what target and extra must be cast to; type 0 and
        // the camera branch (any unlisted value) are in DispatchRunnable.internals.kt.
        when (type) {
            1 -> {
                val controller = target as LorbeRoController
                val pager = extra as ViewPager2
                // Retries only while the controller's current index still equals action, so a task
                // queued before the page changed does nothing.
                if (controller.currentIndex == action) {
                    controller.selectPage(pager, action)
                }
            }
            2 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                (extra as DrmSessionEventListener).onDrmSessionAcquired(windowIndex, dispatcher.mediaPeriodId, action)
            }
            3 -> {
                val controller = target as VideoPagerController
                val pager = extra as ViewPager2
                // Same check as type 1, on the current page.
                if (controller.currentPage == action) {
                    controller.showPage(pager, action)
                }
            }
            4 -> {
                val controller = target as VideoPlayerController
                val pager = extra as ViewPager2
                // Same check as type 1, on the current index.
                if (controller.currentIndex == action) {
                    controller.playAt(pager, action)
                }
            }
        }
    }
}
