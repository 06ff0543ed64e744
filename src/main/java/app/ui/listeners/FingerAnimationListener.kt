/*
 * Drives one pointer's fade from a ValueAnimator and redraws the owning view.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import com.telrelin.toolbox.view.FingerChooserView

class FingerAnimationListener (
    private val kind: Int,
    private val target: Any,
    private val fingerPoint: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // FingerChooserView
            0 -> {
                // Kind 0 only. The progress is stored on the pointer state, but the whole
                // FingerChooserView is invalidated, since it draws every pointer.
                val pointer = fingerPoint as FingerChooserView.PointerState
                pointer.fadeProgress = animation.animatedValue as Float
                (target as FingerChooserView).invalidate()
            }
        }
    }
}
