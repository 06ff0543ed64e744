package app.hongguo

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared client of the short-drama API: the tasks run on [executor] with [client] and hand their
 * outcome to a [RequestCallback] on the main thread.
 */
class RequestManager(context: Context) {
    val appContext: Context = context.applicationContext ?: context

    @JvmField
    val client = OkHttpClient()

    @JvmField
    val gson = Gson()

    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Outcome of one request, delivered on the main thread. */
    interface RequestCallback<T> {
        fun onSuccess(result: Any?)

        fun onError(error: String)
    }

    /** Receives the response text of a request. */
    interface ResultListener {
        fun onSuccess(result: String)
    }

    fun deliverSuccess(callback: RequestCallback<*>, result: Any?) {
        mainHandler.post { callback.onSuccess(result) }
    }

    fun deliverError(callback: RequestCallback<*>, error: String) {
        mainHandler.post { callback.onError(error) }
    }

    /** Same as [deliverSuccess]. */
    fun onSuccess(callback: RequestCallback<*>, result: Any?) = deliverSuccess(callback, result)

    /** Same as [deliverError]. */
    fun onFailure(callback: RequestCallback<*>, error: String) = deliverError(callback, error)

    companion object {
        /** The shared instance; callers create it on first use. */
        @JvmField
        var instance: RequestManager? = null
    }
}
