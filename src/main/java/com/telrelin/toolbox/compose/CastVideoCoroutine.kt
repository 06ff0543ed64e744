/*
 * Calls DlnaUtil.castVideo(location, videoUrl) on the IO dispatcher and counts any Throwable as
 * failure. It then shows the result as a toast on the caller's dispatcher, which needs a looper
 * for Toast.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import app.media.DlnaUtil

/** 投屏视频 */
internal suspend fun castVideoCoroutine(
    context: Context,
    location: String,
    videoUrl: String,
    castingIndex: MutableState<Int>,
) {
    val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            DlnaUtil.castVideo(location, videoUrl)
        } catch (e: Throwable) {
            false
        }
    }
    Toast.makeText(
        context, if (success) "投屏成功" else "投屏失败", Toast.LENGTH_SHORT
    ).show()
    // The reset runs whether casting succeeded or not.
    castingIndex.value = -1
}
