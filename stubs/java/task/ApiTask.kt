// Stand-in for the Zepp/Huami-style account service client's token request (a sign-in service, not
// rebuilt): GenerateClickListener's step-count case runs ApiTask(client, userId, token, callback, 1)
// on a new thread and waits for the result through the callback. The stand-in always answers the
// failure path: run() passes ZeppClient.unavailable() ("服务不可用") to callback.onError; it never
// calls the success side and never makes up a token.
package task

import app.support.ZeppClient

class ApiTask(
    val client: ZeppClient,
    val userId: String,
    val token: String,
    val callback: ZeppClient.FailureCallback,
    val kind: Int
) : Runnable {

    override fun run() {
        callback.onError(ZeppClient.unavailable())
    }
}
