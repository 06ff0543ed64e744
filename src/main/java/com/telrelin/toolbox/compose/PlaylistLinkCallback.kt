/*
 * Handles the reply to one lookup request in a chain. If a non-empty link can be extracted from
 * the body, it is passed with url to callback on the main thread. A failed call, a missing or
 * unreadable body, or an empty result instead calls MusicUrlResolver3.resolve again with index + 1
 * and the same remaining list.
 */
package com.telrelin.toolbox.compose

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class PlaylistLinkCallback(
    val url: String,
    val remaining: ArrayList<*>,
    val index: Int,
    val callback: (String, String) -> Unit,
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        var linkPath: String? = null
        try {
            val body = response.body
            if (body != null) {
                linkPath = MusicUrlResolver3.extractLink(body.string())
            }
        } catch (e: Exception) {
            // An unreadable response counts as no result and the next source is tried
        }
        if (linkPath != null && linkPath.length != 0) {
            MusicUrlResolver3.runOnMainThread { callback(linkPath, url) }
        } else {
            MusicUrlResolver3.resolve(url, remaining, index + 1, callback)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        MusicUrlResolver3.resolve(url, remaining, index + 1, callback)
    }
}
