/*
 * OkHttp callback that reads the response body on the network thread and posts the follow-up work
 * to the main looper. A readable body goes to PlaylistLoader, while a network or read failure goes
 * to ResetFlagAction, both tagged with requestId.
 */
package com.telrelin.toolbox.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class PlaylistFetchCallback(
    val requestId: Int,
    val pageState: MutableState<Int>,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<List<MusicRankItem>>,
    val errorState: MutableState<Boolean>,
    val url: String,
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val text = try {
            // A missing body becomes an empty string rather than null.
            response.body?.string().orEmpty()
        } catch (e: IOException) {
            onFailure(call, e)
            return
        }
        Handler(Looper.getMainLooper()).post(PlaylistLoader(requestId, url, text, pageState, resultState, loadingState, errorState))
    }

    override fun onFailure(call: Call, e: IOException) {
        Handler(Looper.getMainLooper()).post(ResetFlagAction(requestId, pageState, loadingState))
    }

}
