/*
 * Stores draggable anchors as a map from value to position and answers every query by scanning the
 * map. It finds the nearest anchor overall or in one direction, the position of a value, and the
 * smallest and largest positions. Missing anchors yield NaN or null instead of throwing.
 */
package androidx.compose.material3.internal

import kotlin.math.abs

internal class MapDraggableAnchors<T : Any> internal constructor(
    private val anchors: Map<T, Float>
) : DraggableAnchors<T> {

    /**
     * Example: with anchors {A=0, B=100}, position 60 gives B. An empty map gives null, and on a
     * tie the entry seen first wins.
     */
    override fun closestAnchor(position: Float): T? =
        anchors.entries.minByOrNull { abs(position - it.value) }?.key

    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        // Anchors on the wrong side of the position count as infinitely far away.
        fun distance(anchor: Float): Float {
            return if (searchUpwards) {
                // Example: with position 50 and anchors 0 and 100, searching upwards gives 100 and
                // searching downwards gives 0.
                anchor - position
            } else {
                position - anchor
            }.let { if (it < 0f) Float.POSITIVE_INFINITY else it }
        }
        // If every anchor lies on the wrong side, all distances are infinite and the first entry
        // is returned.
        return anchors.entries.minByOrNull { distance(it.value) }?.key
    }

    override fun positionOf(target: T): Float = anchors[target] ?: Float.NaN

    override fun hasAnchorFor(target: T) = anchors.containsKey(target)

    override val minPosition: Float
        get() = anchors.values.minOrNull() ?: Float.NaN

    override val maxPosition: Float
        get() = anchors.values.maxOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean =
        this === other || other is MapDraggableAnchors<*> && anchors == other.anchors

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
