package app.dispatch

/**
 * Receives the paths reported by the empty-file cleaner (app.support.FileExecutors): TaskRunner2
 * kind 9 hands it each deleted empty file, with [isDirectory] false.
 */
interface TextHandler {
    fun handle(path: String, isDirectory: Boolean)
}
