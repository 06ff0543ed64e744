package app.dispatch

/**
 * The name under which ActionRunnable posts its results to the main thread: the kinds it posts
 * (14 game page, 17 daily article) are TaskRunner2's.
 */
typealias HandlerRunnable = TaskRunner2
