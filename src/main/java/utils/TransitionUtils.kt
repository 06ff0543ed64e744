/*
 * Animates one view turning into another with a Material container transform, then swaps the two
 * views' visibility inside a delayed transition on their shared root.
 */
package utils

import android.transition.ArcMotion
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.transition.platform.MaterialContainerTransform

/** 视图切换动画：from 变形为 to（容器变换），用于倒计时在选择器与计时界面之间切换 */
object TransitionUtils {

    /**
     * beginDelayedTransition 先于可见性改变，起始状态为 from 可见、to 隐藏；结束时 from 为 INVISIBLE，to 为 VISIBLE。
     */
    @JvmStatic
    fun switchViews(root: ViewGroup, from: View, to: View) {
        val transform = MaterialContainerTransform()
        transform.startView = from
        transform.endView = to
        transform.addTarget(to)
        transform.fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
        transform.setPathMotion(ArcMotion())
        // A scrim colour of 0 is fully transparent, so nothing darkens root during the morph.
        transform.scrimColor = 0
        transform.duration = 600L
        TransitionManager.beginDelayedTransition(root, transform)
        from.visibility = View.INVISIBLE
        to.visibility = View.VISIBLE
    }
}
