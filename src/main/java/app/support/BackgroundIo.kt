package app.support

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Both the executor and the main-thread handler below are created when this object is first
 * touched.
 */
object BackgroundIo {
    /**
     * Single-thread IO executor (pool size 1).
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // A main-thread handler is created on class load but not kept
        Handler(Looper.getMainLooper())
    }

    /** Runs [Deleter.deleteRecursively]. */
    @JvmStatic
    fun deleteRecursively(file: File?): Boolean = Deleter.deleteRecursively(file)

    /** Recursive file deletion. */
    object Deleter {
        /**
         * Recursively delete [file] and all its children.
         * Returns true if deleted successfully.
         */
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            // A null file counts as a failed deletion.
            if (file == null) return false
            return if (file.isDirectory) {
                // Recurse into every child first
                val children = file.list() ?: emptyArray()
                for (name in children) {
                    // Stops at the first child that cannot be deleted, leaving the remaining
                    // children and this directory in place.
                    if (!deleteRecursively(File(file, name))) return false
                }
                // Only reached once every child is gone.
                file.delete()
            } else if (file.isFile) {
                file.delete()
            } else {
                // Neither a file nor a directory, such as a path that does not exist, so it
                // reports false.
                false
            }
        }
    }
}
