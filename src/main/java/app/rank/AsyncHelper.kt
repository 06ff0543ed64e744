/*
 * Holds one shared single-thread executor for background work and a handler that posts to the main
 * looper.
 */
package app.rank

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AsyncHelper {

    @JvmField
    val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
