package app.dispatch5

import android.hardware.camera2.CameraCaptureSession
import androidx.viewpager2.widget.ViewPager2
import app.player.VideoPagerController
import app.player2.VideoPlayerController
import app.lorbero.LorbeRoController
import java.io.Serializable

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
        // type decides which branch runs and what target and extra must be cast to; any unlisted
        // value takes the camera branch.
        when (type) {
            0 -> {
                (target as androidx.profileinstaller.b_2).b.a(action, extra as Serializable?)
            }
            1 -> {
                val controller = target as VideoPagerController
                val pager = extra as ViewPager2
                // Notifies only while the controller's flag still equals action, so a task queued
                // before the flag changed does nothing.
                if (controller.displayFlag == action) {
                    controller.notifyChanged(pager, action)
                }
            }
            2 -> {
                val dispatcher = target as T1.e_2.a_2
                val windowIndex = dispatcher.a
                (extra as T1.e_2).P(windowIndex, dispatcher.b, action)
            }
            3 -> {
                val controller = target as VideoPlayerController
                val pager = extra as ViewPager2
                // Same flag check as type 1, applied to the render flag.
                if (controller.renderFlag == action) {
                    controller.delegateRender(pager, action)
                }
            }
            4 -> {
                val controller = target as LorbeRoController
                val pager = extra as ViewPager2
                // Same flag check as type 1, applied to the bind flag.
                if (controller.bindFlag == action) {
                    controller.dispatchToView(pager, action)
                }
            }
            else -> {
                (target as s.g_2.b_2).a.onCaptureSequenceAborted(extra as CameraCaptureSession, action)
            }
        }
    }
}
