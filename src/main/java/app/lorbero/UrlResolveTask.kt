package app.lorbero

import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Finds the playable address behind a random-video API address, on the controller's pool: the
 * address reached after redirects when the reply is the video itself, else the first http(s)
 * address in a JSON reply, else the final address. The answer goes to [callback] on the main
 * thread. [type] is the API's kind as the list gave it.
 */
class UrlResolveTask(
    private val controller: LorbeRoController,
    private val apiUrl: String?,
    private val type: String?,
    private val callback: LorbeRoController.UrlCallback,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val address = apiUrl
        if (address.isNullOrEmpty()) {
            controller.mainHandler.post { callback.onError("视频地址为空") }
            return
        }
        try {
            controller.httpClient.newCall(Request.Builder().url(address).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    controller.mainHandler.post { callback.onError("请求失败，状态码: ${response.code}") }
                    return
                }
                val finalUrl = response.request.url.toString()
                val contentType = response.header("Content-Type") ?: ""
                val resolved = if (contentType.startsWith("video") || contentType.contains("mpegurl")) {
                    finalUrl
                } else {
                    val body = response.body?.string()?.trim() ?: ""
                    findUrl(body) ?: finalUrl
                }
                controller.mainHandler.post { callback.onSuccess(resolved) }
            }
        } catch (e: Exception) {
            controller.mainHandler.post { callback.onError("解析失败: ${e.message}") }
        }
    }

    private fun findUrl(body: String): String? {
        if (body.startsWith("http://") || body.startsWith("https://")) return body.lineSequence().first().trim()
        return try {
            when {
                body.startsWith("{") -> firstUrl(JSONObject(body))
                body.startsWith("[") -> firstUrl(JSONArray(body))
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun firstUrl(value: Any?): String? {
        when (value) {
            is String -> if (value.startsWith("http://") || value.startsWith("https://")) return value
            is JSONObject -> for (key in value.keys()) firstUrl(value.opt(key))?.let { return it }
            is JSONArray -> for (i in 0 until value.length()) firstUrl(value.opt(i))?.let { return it }
        }
        return null
    }
}
