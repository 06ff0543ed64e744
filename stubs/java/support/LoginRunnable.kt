// Stand-in for the Zepp/Huami-style account service client's step submission (a sign-in service,
// not rebuilt): SupportActivity runs LoginRunnable(client, step, token, appToken, notifier) on a new
// thread; failures come back through notifier.notifyError. The stand-in always fails that way with
// ZeppClient.unavailable() ("服务不可用"); no step count is ever submitted or reported as set.
package support

import app.support.ZeppClient

class LoginRunnable(
    val client: ZeppClient,
    val step: Int,
    val token: String,
    val appToken: String,
    val notifier: ZeppClient.FailureNotifier
) : Runnable {

    override fun run() {
        notifier.notifyError(ZeppClient.unavailable())
    }
}
