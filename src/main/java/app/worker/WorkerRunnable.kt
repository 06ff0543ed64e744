package app.worker

import app.comic.DispatchRunnable

/**
 * Runs a task on the I/O executor that the file tools hand it to (ActivityClickHandler kind 0 gives the
 * empty-file cleaner's reporter with kind 6): kind 6 is the sweep of the shared storage, which posts
 * its progress and its end to the main thread itself.
 */
class WorkerRunnable(private val kind: Int, private val task: Any) : Runnable {
    override fun run() {
        DispatchRunnable(kind, task).run()
    }
}
