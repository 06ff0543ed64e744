package app.ui.listeners

import android.animation.ValueAnimator
import androidx.media3.ui.DefaultTimeBar
import com.google.android.material.internal.e_2
import com.google.android.material.search.m_2
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.i_2
import com.telrelin.toolbox.view.ScanOverlayView

class ScanAnimationListener (private val kind: Int,
                             private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be a Float for every kind.
        when (kind) {
            1 -> {
                target as DefaultTimeBar

                target.U = valueAnimator.animatedValue as Float
                // Invalidates only the area given by p, not the whole bar.
                target.invalidate(target.p)
            }
            2  -> (target as e_2).a(valueAnimator.animatedValue as Float)
            3 -> {
                val f = valueAnimator.animatedValue as Float
                val helper = (target as m_2.c_2).`this$0`
                helper.k.setAlpha(f)
                // Cross-fades the two views: k's alpha rises as the text view's alpha falls, so
                // the two always sum to 1.
                helper.s.getTextView().setAlpha(1.0f - f)
            }
            4 -> {
                target as b_2
                val f = valueAnimator.animatedValue as Float
                // The same value sets both axes so scaling stays uniform.
                target.d.setScaleX(f)
                target.d.setScaleY(f)
            }
            0 -> {
                target as ScanOverlayView
                target.progress = valueAnimator.animatedValue as Float
                target.invalidate()
            }

            else -> {
                // Kinds outside 0 to 4 expect an i_2 target.
                target as i_2
                target.d.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
