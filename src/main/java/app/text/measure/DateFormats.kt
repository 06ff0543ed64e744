/*
 * Builds a fresh yyyy-MM-dd formatter on every call to dateFormatter.
 */
package app.text.measure

import java.time.format.DateTimeFormatter

/** 日期格式：查询参数所用的 yyyy-MM-dd。 */
object DateFormats {
    @JvmStatic
    fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
