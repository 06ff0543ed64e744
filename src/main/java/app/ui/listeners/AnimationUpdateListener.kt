package app.ui.listeners

import android.animation.ValueAnimator
import com.google.android.material.search.m_2
import com.google.android.material.textfield.b_2
import com.telrelin.toolbox.view.FingerChooserView
import progress.ProgressHolder

/**
 * 按 [kind] 把动画当前值交给对应的目标
 */

class AnimationUpdateListener (
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be a Float for every kind, or the cast throws.
        when (kind) {
            0 -> {
                (target as FingerChooserView).animationFraction = valueAnimator.animatedValue as Float
                target.invalidate()
            }
            1 -> {
                target as ProgressHolder

                val f = valueAnimator.animatedValue as Float
                target.setProgress(f)
            }
            2 -> {
                target as m_2.b_2
                m_2.d(target.`this$0`, valueAnimator.animatedValue as Float)
            }
            else -> {
                target as b_2

                // Kinds other than 0 to 2 expect a b_2 target.
                target.d.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
