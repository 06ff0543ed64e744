package app.util

/** Joins the parts into one string; a null part is written as "null". */
object StringFormatter {
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
