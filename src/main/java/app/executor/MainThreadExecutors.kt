package app.executor

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** The main-thread executor of a context, for future listeners that touch views. */
object MainThreadExecutors {
    @JvmStatic
    fun of(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
