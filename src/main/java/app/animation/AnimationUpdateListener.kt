package app.animation

import android.animation.ValueAnimator
import android.widget.ImageButton
import com.airbnb.lottie.D_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.view.Game2048View
import com.telrelin.toolbox.view.RouletteView

/**
 * kind decides how target is cast on each frame. A target of the wrong type throws
 * ClassCastException.
 */
class AnimationUpdateListener(val kind: Int, val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val obj = target
        when (kind) {
            0 -> {
                val state = obj as AnimatorState
                // The fraction comes from state.animator, not from the valueAnimator passed in.
                val interpolation = state.interpolator.getInterpolation(state.animator.animatedFraction)
                state.progressState.value = interpolation
            }
            1 -> {
                val game2048View = obj as Game2048View
                game2048View.animatedValue = valueAnimator.animatedValue as Float
                game2048View.invalidate()
            }
            2 -> {
                val rouletteView = obj as RouletteView
                rouletteView.animatedValue = valueAnimator.animatedValue as Float
                rouletteView.invalidate()
            }
            3 -> {
                val drawable = obj as D_2
                var updateMode = drawable.Z
                // A null Z counts as AUTOMATIC. Only ENABLED calls invalidateSelf; otherwise the
                // layer E, when present, gets s(q.d()).
                if (updateMode == null) {
                    updateMode = com.airbnb.lottie.a_2.AUTOMATIC
                }
                if (updateMode == com.airbnb.lottie.a_2.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer: w3.c_2? = drawable.E
                    if (layer != null) {
                        layer.s(drawable.q.d())
                    }
                }
            }
            4 -> {
                (obj as ImageButton).alpha = valueAnimator.animatedValue as Float
            }
            5 -> {
                val view = (obj as com.google.android.material.search.m_2.b_2).`this$0`.j
                // This requires an Int animator. Assigning layoutParams back makes the new width
                // take effect.
                val width = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.width = width
                view.layoutParams = layoutParams
            }
            else -> {
                val smartRefreshLayout = obj as SmartRefreshLayout
                // Frames are dropped while Z0 is null.
                if (smartRefreshLayout.Z0 != null) {
                    smartRefreshLayout.L0.b(valueAnimator.animatedValue as Int, true)
                }
            }
        }
    }
}
