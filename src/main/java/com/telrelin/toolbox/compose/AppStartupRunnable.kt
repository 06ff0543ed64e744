/*
 * Carries out one of three jobs picked by taskId: sign-in with a status and level refresh (0), a
 * profile update (1), or a password change (5). The four untyped slots hold each job's inputs in
 * the order the public constructors place them, and run casts them back. Jobs 0 and 5 wait for
 * their network replies on the calling thread and then post a task to the main looper to apply the
 * results. Job 1 saves the profile and writes the state directly, and any other taskId does
 * nothing.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.support.AuthClient
import com.telrelin.toolbox.activity.accessToken
import org.json.JSONObject

// Runs one of several tasks chosen by [taskId].
class AppStartupRunnable private constructor(private val taskId: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?) : Runnable {

    /**
     * Fills the slots for job 0, with the callback in first and the three states in second to
     * fourth.
     */
    constructor(onResult: (Any?) -> Any?, context: Context, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) :
        this(0, onResult, second, third, fourth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, taskId: Int) :
        this(taskId, first, second, third, fourth)

    /**
     * Fills the slots for job 1, with the nickname in first, the state in second, the avatar in
     * third and the client in fourth.
     */
    constructor(nickname: String, avatar: String, authClient: AuthClient, state: MutableState<*>) :
        this(1, nickname, state, avatar, authClient)

    override fun run() {
        when (taskId) {
            0 -> {
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                val authClient = AuthClient.instance!!
                val token = authClient.accessToken
                var hasSign = false
                // Sign-in is only tried when a token exists. hasSign becomes true only when the
                // reply parses and its code is 200, and any exception leaves it false.
                if (token != null) {
                    val body = """{"location":"","source":"app"}"""
                    try {
                        val resp = AuthClient.httpPost(
                            "https://api.example/api/v1/apps/YOUR_APP_ID/signin",
                            body,
                            token
                        )
                        if (resp != null && JSONObject(resp).optInt("code") == 200) hasSign = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Both fetches run whatever the sign-in result, and SignInTask receives them with
                // hasSign on the main looper.
                val signed = fetchSignInStatus()
                val levelInfo = fetchLevelInfo()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(
                    SignInTask(
                        signed, levelInfo, first as (Any?) -> Any?, hasSign,
                        second as MutableState<Any?>, third as MutableState<Any?>, fourth as MutableState<Any?>
                    )
                )
            }
            1 -> {
                val loginState = second as MutableState<UserInfoState>
                val old = loginState.value
                // An empty incoming value keeps the stored one, so first "" with an old nickname
                // "cat" gives "cat". The !! throws when incoming is empty and the old nickname is
                // null.
                val finalNick = (first as String).let { incoming ->
                    if (incoming.isNotEmpty()) incoming else old.nickname
                }!!
                val finalAvatar = (third as String).let { incoming ->
                    if (incoming.isNotEmpty()) incoming else old.avatar ?: ""
                }
                (fourth as AuthClient).saveProfile(finalNick, finalAvatar)
                // The state is replaced only after saveProfile returns, and an empty avatar is
                // stored as null.
                loginState.value = UserInfoState(
                    loggedIn = old.loggedIn,
                    nickname = finalNick,
                    account = old.account,
                    avatar = finalAvatar.takeIf { it.isNotEmpty() }
                )
            }
            5 -> {
                // Changes the password (first holds it) through the account service; the result is
                // posted to the main looper, where PasswordChangeTask clears busy (fourth) and
                // reports through second, going back through third on success.
                val token = AuthClient.getInstance().accessToken
                val resp = AuthClient.changePassword((first as MutableState<String>).value, token)
                // A reply that fails to parse counts as failure, just like null or a code other
                // than 200.
                val success = try {
                    resp != null && JSONObject(resp).optInt("code") == 200
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                Handler(Looper.getMainLooper()).post(
                    PasswordChangeTask(second as (Any?) -> Unit, success, third as () -> Unit, fourth as MutableState<Boolean>)
                )
            }
        }
    }
}
