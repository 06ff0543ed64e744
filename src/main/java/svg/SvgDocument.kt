package svg

import com.caverock.androidsvg.SVG

/** SVG 文本解析为 androidsvg 的文档，供 SVGImageView.setSVG 显示。 */
object SvgDocument {
    /** Throws com.caverock.androidsvg.SVGParseException on malformed text. */
    @JvmStatic
    fun parse(text: String): SVG = SVG.getFromString(text)
}
