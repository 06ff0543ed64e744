package app.translate

import android.os.Handler
import android.os.Looper
import app.background2.BackgroundTask
import com.telrelin.toolbox.activity.TranslationCallback

/**
 * Translation client: its app id and secret key sign each request; the result is posted to the
 * callback on the main thread.
 */
class TranslationClient : TranslateApi() {
    val appId: String = "YOUR_APP_ID"
    val secretKey: String = "YOUR_SECRET_KEY"
    val handler = Handler(Looper.getMainLooper())

    /** Blocks on the request, so it is called off the main thread. */
    fun translate(text: String?, from: String?, to: String?, callback: TranslationCallback) {
        BackgroundTask(this, text, from, to, callback, 1).run()
    }
}
