/*
 * Turns a parsed jsoup ranking page into a JSON array string, with one object per ranking row and
 * all eight fields stored as strings. The parser only reads the given Document. The single-thread
 * executor and main-looper handler sit beside it but are not used by the parser.
 */
package app.rank

import org.jsoup.nodes.Document
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object RankScraper {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    object RankJsonParser {
        // Turns each ranking row into a JSON object; missing score cells become "-"
        @JvmStatic
        fun parseRankTable(document: Document): String {
            val jsonArray = JSONArray()
            // Each ul.newrank-b element is one row; with no matches the result is "[]".
            val rows = document.Q("ul.newrank-b")
            for (row in rows) {
                val rankText = row.R("span.numrank")
                // Of the elements matching either part of the comma selector, the first in
                // document order is taken.
                val modelNameText = row.R("span.model-name, div.xjb-name-box > span:not(.memory)")
                val memoryInfoText = row.R("span.memory")
                // Missing rank, name or memory elements become empty strings, not "-".
                val rankVal = rankText?.T() ?: ""
                val modelNameVal = modelNameText?.T() ?: ""
                val memoryInfoVal = memoryInfoText?.T() ?: ""
                val cpuScore: String
                val gpuScore: String
                val memScore: String
                val uxScore: String
                val totalScore: String
                // Scores are read by position: index 0 is skipped and indexes 1 to 5 give cpu,
                // gpu, memory, ux and total, so three items leave mem, ux and total as "-".
                val scoreNodes = row.Q("div.nrank-b li")
                cpuScore = if (scoreNodes.size > 1) scoreNodes[1].T() else "-"
                gpuScore = if (scoreNodes.size > 2) scoreNodes[2].T() else "-"
                memScore = if (scoreNodes.size > 3) scoreNodes[3].T() else "-"
                uxScore = if (scoreNodes.size > 4) scoreNodes[4].T() else "-"
                totalScore = if (scoreNodes.size > 5) scoreNodes[5].T() else "-"
                try {
                    val obj = JSONObject()
                    obj.put("rank", rankVal)
                    obj.put("modelName", modelNameVal)
                    obj.put("memoryInfo", memoryInfoVal)
                    obj.put("cpuScore", cpuScore)
                    obj.put("gpuScore", gpuScore)
                    obj.put("memScore", memScore)
                    obj.put("uxScore", uxScore)
                    obj.put("totalScore", totalScore)
                    jsonArray.put(obj)
                } catch (e: JSONException) {
                    // A failed row is logged and skipped, so the array can hold fewer objects than
                    // rows.
                    e.printStackTrace()
                }
            }
            return jsonArray.toString()
        }
    }
}

// The jsoup calls of the parser under their short names: select, selectFirst and text.
private fun org.jsoup.nodes.Element.Q(cssQuery: String): org.jsoup.select.Elements = select(cssQuery)

private fun org.jsoup.nodes.Element.R(cssQuery: String): org.jsoup.nodes.Element? = selectFirst(cssQuery)

private fun org.jsoup.nodes.Element.T(): String = text()
