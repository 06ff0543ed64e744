/*
 * Downloads a page's text with one blocking OkHttp GET that sends the device's default WebView
 * user agent.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.webkit.WebSettings
import okhttp3.OkHttpClient
import okhttp3.Request

internal class PageSourceFetcher(
    private val requestUrl: String,
    private val context: Context,
    private val client: OkHttpClient,
) {

    suspend fun fetch(): String? {
        return try {
            val request = Request.Builder()
                .url(requestUrl)
                .addHeader(
                    "User-Agent",
                    WebSettings.getDefaultUserAgent(context),
                )
                .build()
            val response = client.newCall(request).execute()
            // use closes the response on every path; a non-2xx status or an absent body yields
            // null.
            response.use {
                if (!response.isSuccessful) {
                    null
                } else {
                    response.body?.string()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as an invalid URL rejected by url() or a network failure, also
            // ends as null, so callers cannot tell failures apart.
            null
        }
    }
}
