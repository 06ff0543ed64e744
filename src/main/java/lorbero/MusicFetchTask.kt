package lorbero

import com.telrelin.toolbox.compose.MusicUrlResolver2

/**
 * The background step of MusicUrlResolver2.fetchSongUrlAsync: looks up the play URL of [musicId]
 * on source [sourceCode] at [quality] (128k when none is asked), then hands (url, error) to
 * [callback] on the main thread.
 */
class MusicFetchTask(
    private val sourceCode: String,
    private val musicId: String,
    private val quality: String?,
    private val callback: (String?, String?) -> Unit
) : Runnable {
    override fun run() {
        val url = try {
            MusicUrlResolver2.searchSongUrl(sourceCode, musicId, quality ?: "128k")
        } catch (e: Exception) {
            null
        }
        val error = if (url.isNullOrEmpty()) "\u65e0\u6cd5\u83b7\u53d6\u64ad\u653e\u94fe\u63a5" else null
        MusicUrlResolver2.mainHandler.post { callback(if (url.isNullOrEmpty()) null else url, error) }
    }
}
