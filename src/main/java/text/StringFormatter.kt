package text

/** Joins the parts into one string; a null part is written as "null". */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun format(vararg parts: Any?): String = concat(*parts)
}
