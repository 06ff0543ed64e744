package app.sniff

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.background.SwitchTask
import app.comic.EditorHelper

/**
 * The page script's bridge ("AndroidSniffer"): each address the hooked player, XHR or fetch
 * reports goes to the main thread, where [SwitchTask] kind 6 completes it against the page and
 * hands it to the sniffer. [helper] holds the sniffer (first) and its WebView (second).
 */
class SnifferBridge(private val helper: EditorHelper) {

    @JavascriptInterface
    fun onVideoFound(url: String?, source: String?) {
        if (url.isNullOrEmpty()) return
        main.post(SwitchTask(helper.first, helper.second, url, 6))
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
    }
}
