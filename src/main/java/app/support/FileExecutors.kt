package app.support

import android.os.Handler
import android.os.Looper
import app.dispatch.ActionRunnable
import app.dispatch.ReaderHolder
import app.dispatch.TaskRunner2
import app.dispatch4.DispatchTask
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FileExecutors {

    /** Main-thread handler for posting results back to UI. */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** Single-thread executor for background IO. */
    @JvmField
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Runs [EmptyDirCleaner.cleanEmptyDirs] on [dir] under [root]. */
    @JvmStatic
    fun clearEmptyFolders(root: File?, dir: File?, counter: IntArray, reporter: ReaderHolder) {
        EmptyDirCleaner.cleanEmptyDirs(root, dir, counter, reporter)
    }

    /** Empty file and directory cleanup. */
    object EmptyDirCleaner {

        /**
         * Recursively scan [dir] under [root], deleting empty files and empty directories.
         * Exempts "Android/data" and its subdirectories.
         * Reports cleanup progress via callbacks.
         *
         * @param root   The scan root directory, never deleted itself
         * @param dir    The directory currently being scanned
         * @param counter Deletion counters [deleted files, deleted directories]
         * @param reporter Progress callback
         */
        @JvmStatic
        fun cleanEmptyDirs(
            root: File?,
            dir: File?,
            counter: IntArray,
            reporter: ReaderHolder
        ) {
            // A missing path, including a missing root, is skipped.
            if (dir == null || !dir.exists()) return

            // Exempt Android/data directories
            val absolutePath = dir.absolutePath
            // Skips Android/data itself and everything below it. A sibling such as
            // ".../Android/database" matches neither test and is scanned.
            if (absolutePath.endsWith("/Android/data") ||
                absolutePath.contains("/Android/data/")) {
                return
            }

            // Report current path being inspected
            val displayPath = dir.absolutePath
            // Posted for every inspected path, files included, so the reporter gets one progress
            // event per entry.
            mainHandler.post(ActionRunnable(15, reporter, displayPath))

            // non-directory: if empty file, delete it
            if (!dir.isDirectory) {
                // Only zero-length files are removed; counter[0] counts files and counter[1]
                // counts directories.
                if (dir.length() == 0L && dir.delete()) {
                    counter[0] = counter[0] + 1
                    mainHandler.post(TaskRunner2(9, reporter, displayPath))
                }
                return
            }

            // Recurse into children
            val children = dir.listFiles()
            if (children != null) {
                for (child in children) {
                    // Depth-first, so children are handled before this directory is tested.
                    cleanEmptyDirs(root, child, counter, reporter)
                }
            }

            // Delete directory if it is now empty (and not root)
            val remaining = dir.listFiles()
            // File equality compares paths, so root is kept even when empty.
            if (remaining != null && remaining.size == 0 && dir != root) {
                if (dir.delete()) {
                    counter[1] = counter[1] + 1
                    mainHandler.post(DispatchTask(8, reporter, displayPath))
                }
            }
        }
    }
}
