package video

import android.content.Context

/**
 * Fetches a video's direct link for download. Each request gets a new [requestId]; a failure is
 * shown only while its request is still the current one (ActionRunnable kind 12).
 */
class DownloadHelper(@JvmField val context: Context) {

    /** The id of the latest request. */
    @JvmField
    var requestId = 0

    /** The callback of one request: its id (`val$a`) and the helper that made it (`val$b`). */
    @Suppress("PropertyName")
    class Callback(@JvmField val `val$a`: Int, @JvmField val `val$b`: DownloadHelper)
}
