/*
 * Holds one shared single-thread executor, so submitted tasks run one at a time in submission
 * order, and a Handler for posting work back to the main thread. Item is a plain mutable holder.
 */
package app.support

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtil {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    class Item {
        var icon: Drawable? = null
        var title: String? = null
        var url: String? = null
        var tag: String? = null
        var note: String? = null
        var subtitle: String? = null
    }
}
