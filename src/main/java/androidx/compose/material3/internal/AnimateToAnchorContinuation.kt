/*
 * Animates a draggable state from its current offset to the position of a target anchor, passing
 * each animation frame to the drag scope so the state follows the animated value.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.core.animate
import androidx.compose.material3.h4_2

internal suspend fun <T> animateToAnchorContinuation(
    state: AnchoredDraggableState<T>,
    velocity: Float,
    scope: AnchoredDragScope,
    anchors: DraggableAnchors<T>,
    target: T,
) {
    val targetOffset = anchors.positionOf(target)

    // A target with no anchor gives NaN, so nothing animates; a NaN current offset makes the
    // animation start from 0.
    if (!targetOffset.isNaN()) {
        val currentPosition = if (state.offset.isNaN()) {
            0f
        } else {
            state.offset
        }
        var prev = currentPosition
        val animationSpec = (state.c.q as h4_2).d
        animate(currentPosition, targetOffset, velocity, animationSpec) { newValue, newVelocity ->
            scope.dragTo(newValue, newVelocity)
            prev = newValue
        }
    }
}
