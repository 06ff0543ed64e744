/*
 * Pushes each frame of a ValueAnimator into a target chosen by kind: an AnimatorState's progress
 * value, a Game2048View's animation progress, a RouletteView's wheel angle, or an ImageButton's
 * alpha. The target is cast to the type its kind expects, so kind and target must be paired when
 * the listener is built.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.ImageButton
import com.telrelin.toolbox.view.Game2048View
import com.telrelin.toolbox.view.RouletteView

class AnimationUpdateListener(val kind: Int, val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val obj = target
        when (kind) {
            0 -> {
                val state = obj as AnimatorState
                // Kind 0 ignores the animator passed in and eases the fraction of the state's own
                // animator through the state's interpolator.
                val interpolation = state.interpolator.getInterpolation(state.animator.animatedFraction)
                state.progressState.value = interpolation
            }
            1 -> {
                val game2048View = obj as Game2048View
                game2048View.animationProgress = valueAnimator.animatedValue as Float
                game2048View.invalidate()
            }
            2 -> {
                val rouletteView = obj as RouletteView
                rouletteView.wheelAngle = valueAnimator.animatedValue as Float
                rouletteView.invalidate()
            }
            // Kinds 1, 2 and 4 need a Float animated value; any other kind leaves the frame
            // unhandled.
            4 -> {
                (obj as ImageButton).alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
