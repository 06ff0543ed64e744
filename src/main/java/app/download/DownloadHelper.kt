package app.download

import android.os.Handler
import android.os.Looper

/**
 * Fetches a video's download link for the player screens. SwitchTask kind 3 runs the request off
 * the main thread and posts the outcome to a [Listener] through [handler].
 */
class DownloadHelper {

    /** The main-thread handler that results are posted to. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Receives the outcome of a request. */
    interface Listener
}
