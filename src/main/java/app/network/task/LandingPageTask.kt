/*
 * Posts one paged JSON request and hands the response text or an error message to the owning
 * object's delivery methods. Every kind takes the same branch, because the when has only an else
 * arm.
 */
package app.network.task

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import java.util.HashMap

/**
 * Runnable whose work depends on kind: 0 notifies listener holders, any other value posts a paged
 * request and reports the outcome through the HongGuoShortDrama.
 */
class LandingPageTask(
    val target: Any?,
    val code: Int,
    val callback: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // These casts sit outside the try, so a wrong type throws ClassCastException from
                // run rather than reaching deliverError.
                val callbackLocal = callback as HongGuoShortDrama.RequestCallback<*>
                val owner = target as HongGuoShortDrama
                try {
                    // The offset comes from code and the page size is fixed at 18, so code 36
                    // sends offset 36, limit 18.
                    val body = HashMap<String, Any?>().apply {
                        put("offset", code)
                        put("limit", 18)
                    }
                    val httpClient = owner.client
                    val requestBuilder = Request.Builder()
                        .url("https://api5-normal-sinfonlineb.fqnovel.com/reading/distribution/category/landpage/v:version/")
                        .addHeader("User-Agent", "com.dragon.read")
                        .post(
                            owner.gson.toJson(body).toRequestBody(
                                "application/json; charset=utf-8".toMediaType(),
                            ),
                        )
                        .build()
                    // execute blocks the calling thread, so run belongs off the main thread; use
                    // closes the response on every exit.
                    httpClient.newCall(requestBuilder).execute().use { response ->
                        if (response.isSuccessful) {
                            response.body?.let {
                                owner.deliverSuccess(callbackLocal, it.string())
                                // Leaves use so that a delivered body is not also reported as an
                                // error; a failing status or a null body falls through to
                                // deliverError.
                                return@use
                            }
                        }
                        owner.deliverError(callbackLocal, "请求失败，状态码: ${response.code}")
                    }
                } catch (exception: Exception) {
                    owner.deliverError(callbackLocal, "热门推荐失败: ${exception.message}")
                }
            }
        }
    }
}
