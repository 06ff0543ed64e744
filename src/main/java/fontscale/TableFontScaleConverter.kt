/*
 * Converts between sp and dp through two parallel lookup tables, interpolating linearly between
 * entries. toDpValues reads spValues as input and fromSpValues reads dpValues, and both go through
 * Interpolator. Equality and hashing compare array contents rather than array identity.
 */
package fontscale

import kotlin.math.max
import kotlin.math.min

/**
 * 字号转换表
 */
class TableFontScaleConverter(
    private val spValues: FloatArray,
    private val dpValues: FloatArray,
) : FontScaleConverter {

    init {
        // Parallel indexing and the last-entry extrapolation in Interpolator both need equal,
        // non-empty arrays.
        require(spValues.size == dpValues.size && spValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun fromSpValues(value: Float): Float {
        return Interpolator.interpolate(value, dpValues, spValues)
    }

    override fun toDpValues(value: Float): Float {
        return Interpolator.interpolate(value, spValues, dpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is TableFontScaleConverter) return false
        return spValues.contentEquals(other.spValues) &&
                dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${spValues.contentToString()}, " +
                "toDpValues=${dpValues.contentToString()}}"
    }

    object Interpolator {

        /**
         * xValues must be ascending for binarySearch to work. The sign is stripped and reapplied,
         * so negative inputs mirror the table. With x [10, 20] and y [15, 30], 20 is an exact hit
         * and gives 30.
         */
        fun interpolate(value: Float, xValues: FloatArray, yValues: FloatArray): Float {
            val unsignedValue = Math.abs(value)
            val valueSign = Math.signum(value)

            val rightIndex = xValues.binarySearch(unsignedValue)
            if (rightIndex >= 0) {
                return valueSign * yValues[rightIndex]
            }

            // inv() turns a miss into the insertion point, and one less is the entry below. Past
            // the last entry the value is scaled by lastY/lastX, so 40 gives 40 × 1.5 = 60.
            val leftIndex = rightIndex.inv() - 1
            if (leftIndex >= xValues.size - 1) {
                val lastX = xValues[xValues.size - 1]
                val lastY = yValues[xValues.size - 1]
                return if (lastX == 0f) 0f else (lastY / lastX) * value
            }

            // Below the first entry interpolation starts from (0, 0), so 5 gives 7.5. A value of
            // -15 falls between 10 and 20 with progress 0.5, giving -22.5.
            val (leftX, rightX, leftY, rightY) = if (leftIndex == -1) {
                listOf(0f, xValues[0], 0f, yValues[0])
            } else {
                listOf(xValues[leftIndex], xValues[leftIndex + 1], yValues[leftIndex], yValues[leftIndex + 1])
            }

            val progress = if (leftX == rightX) {
                0f
            } else {
                (unsignedValue - leftX) / (rightX - leftX)
            }

            val clampedProgress = max(0f, min(1f, progress))

            return valueSign * (leftY + (rightY - leftY) * clampedProgress)
        }
    }

}
