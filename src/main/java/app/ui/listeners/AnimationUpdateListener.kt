/*
 * Feeds a ValueAnimator's current value into a view chosen by kind, then redraws that view.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.telrelin.toolbox.view.FingerChooserView

/**
 * 按 [kind] 把动画当前值交给对应的目标
 */

class AnimationUpdateListener (
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            // Only kind 0 does anything. It casts the target to FingerChooserView and the animated
            // value to Float, so either cast throws on a mismatch.
            0 -> {
                (target as FingerChooserView).animationFraction = valueAnimator.animatedValue as Float
                target.invalidate()
            }
        }
    }
}
