/*
 * An OkHttp callback that turns each finished request into either response text or an error
 * message for a NovelApi.ResponseCallback. A successful response with a body is read once as a
 * string and optionally passed through NovelApi.decode. The result is posted to NovelApi.handler
 * as a DispatchTask. Every other outcome goes to NovelApi.notifyError with a message.
 */
package app.novel.reader

import app.dispatch4.DispatchTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

// Hands the response body (decoded if requested) to the callback via NovelApi's handler; failures go to NovelApi.notifyError.
class NovelResponseCallback(
    private val callback: NovelApi.ResponseCallback<*>,
    private val decode: Boolean,
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val callback = callback
        try {
            response.use { res ->
                if (res.isSuccessful) {
                    // A successful response with a null body skips this block and falls through to
                    // the status-code error below.
                    res.body?.run {
                        val responseText = string()
                        val successText = if (decode) NovelApi.decode(responseText) else responseText
                        NovelApi.handler.post(DispatchTask(5, callback, successText))
                        // Because run and use are inline, this returns from onResponse and skips
                        // the error path, while use still closes the response.
                        return
                    }
                }
                val error = "请求失败，状态码: ${res.code}"
                NovelApi.notifyError(callback, error)
            }
        } catch (e: Exception) {
            val error = "解析响应数据异常: ${e.message}"
            NovelApi.notifyError(callback, error)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        val error = "网络请求失败: ${e.message}"
        NovelApi.notifyError(callback, error)
    }
}
