/*
 * Feeds a ValueAnimator's value into a ScanOverlayView's progress and redraws it.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.telrelin.toolbox.view.ScanOverlayView

class ScanAnimationListener (private val kind: Int,
                             private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                // This bare cast smart-casts target for the next two lines. Only kind 0 is
                // handled.
                target as ScanOverlayView
                target.progress = valueAnimator.animatedValue as Float
                target.invalidate()
            }

        }
    }
}
