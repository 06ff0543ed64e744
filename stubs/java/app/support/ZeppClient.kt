// Stand-in for the Zepp/Huami-style account service client (a sign-in service, not rebuilt): the
// step-count screen (SupportActivity, GenerateClickListener's submit case, app.support.TaskRunnable
// kind 2) builds one with ZeppClient() and hands it to the service's request runnables
// (app.lorbero.ShortPlayTask, task.ApiTask, support.LoginRunnable, stand-ins too). Every request
// fails with UNAVAILABLE, delivered the way the callers expect a failure; none ever succeeds, and no
// token, user id or step submission is made up.
package app.support

class ZeppClient {

    /** The failure side of the app callbacks that task.ApiTask reports to (onError). */
    interface FailureCallback {
        fun onError(e: Exception)
    }

    /** The failure side of the app notifier that support.LoginRunnable reports to (notifyError). */
    interface FailureNotifier {
        fun notifyError(e: Exception)
    }

    companion object {
        /** The message of every failure this stand-in gives. */
        const val UNAVAILABLE = "服务不可用"

        /** The exception every request of this stand-in fails with. */
        @JvmStatic
        fun unavailable(): Exception = java.io.IOException(UNAVAILABLE)
    }
}
