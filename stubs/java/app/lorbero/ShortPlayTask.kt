// Stand-in for the Zepp/Huami-style account service client's login request (a sign-in service, not
// rebuilt): app.support.TaskRunnable kind 2 builds ShortPlayTask(client, username, password,
// listener, 1) inside a try whose catch passes the exception to the screen's LoginCallback.onError,
// then runs it on a new thread. The stand-in refuses at once: building it throws
// ZeppClient.unavailable() ("服务不可用"), so the login always fails through that catch; it never
// signs in and never makes up a token or user id.
package app.lorbero

import app.support.ZeppClient

class ShortPlayTask(
    val client: ZeppClient,
    val username: String,
    val password: String,
    val listener: Any?,
    val kind: Int
) : Runnable {

    init {
        throw ZeppClient.unavailable()
    }

    override fun run() {
        throw ZeppClient.unavailable()
    }
}
