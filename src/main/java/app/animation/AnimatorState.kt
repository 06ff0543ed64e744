package app.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState

/**
 * What AnimationUpdateListener kind 0 reads on each frame: the animator whose fraction is taken,
 * the interpolator applied to it, and the state that receives the interpolated progress.
 */
class AnimatorState(
    @JvmField val animator: ValueAnimator,
    @JvmField val interpolator: TimeInterpolator,
    @JvmField val progressState: MutableState<Float>,
)
