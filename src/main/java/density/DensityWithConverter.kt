/*
 * Implements Density on top of a FontScaleConverter: sp sizes go through the converter's table
 * before being multiplied by density, and floats are mapped back to Sp through the inverse table.
 * Equality and hashing cover all three constructor values.
 */
package density

import app.text.measure.pack
import fontscale.FontScaleConverter

/**
 * 字号转换类，支持自定义字号大小转换
 */
internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter,
) : Density {
    /**
     * Only Sp converts; any other type throws IllegalStateException. If the table maps 14 to 16,
     * density 2 gives 32px.
     */
    override fun TextUnit.toPx(): Float = when (type) {
        TextUnitType.Sp -> converter.toDpValues(value) * density
        else -> error("Only Sp can convert to Px")
    }

    override fun Float.toSp(): TextUnit = pack(converter.fromSpValues(this), TextUnitType.Sp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // Float.compareTo keeps equality in line with Float.hashCode: NaN matches NaN, while 0f
        // and -0f differ.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
