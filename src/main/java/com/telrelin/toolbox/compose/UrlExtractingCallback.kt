/*
 * Acts as an OkHttp callback that pulls the first http or https URL out of a response body. It
 * passes either that URL (possibly null) or a caught exception, together with callback, to
 * MusicUrlResolver3.runOnMain.
 */
package com.telrelin.toolbox.compose

import com.telrelin.toolbox.activity.DispatchLambda
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.regex.Pattern

class UrlExtractingCallback(val callback: (String?, String?) -> Unit) : Callback {
    override fun onResponse(call: Call, response: Response) {
        try {
            val body: String? = response.body?.string()
            // A missing or blank body becomes empty text, which leaves url null.
            val text = (body ?: "").trim()
            var url: String? = null
            if (text.isNotEmpty()) {
                // Extract first http(s) URL found in body
                val pattern = Pattern.compile("https?://[^\\s\"'<>]+")
                val m = pattern.matcher(text)
                if (m.find()) url = m.group(0)
            }
            MusicUrlResolver3.runOnMain(androidx.compose.material3.e2_2(18, url, callback))
        } catch (e: Exception) {
            // A failure while reading the body or matching takes this path.
            MusicUrlResolver3.runOnMain(androidx.compose.material3.internal.a_2(11, callback, e))
        }
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // Transport-level failures arrive here instead of onResponse.
        MusicUrlResolver3.runOnMain(DispatchLambda(10, callback, e))
    }
}
