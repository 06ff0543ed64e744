/*
 * Runs one of several small UI or login jobs chosen by taskId, casting target to the type that job
 * needs. Job 0 reads the stored access token and fetches the user profile. When the server answers
 * code 200, it saves the nickname, avatar, birthday and phone through the account manager, then
 * posts result runnables to the UI thread. Jobs 1 and 2 show toasts, and job 3 calls target as a
 * function with an empty list.
 */
package com.telrelin.toolbox.activity

import app.support.AuthClient
import android.widget.Toast
import org.json.JSONObject
// The runnables that end the auto-login on the UI thread: each (LoginActivity, id) with a non-zero id
// shows the success toast and finishes the login screen.
import com.telrelin.toolbox.activity.LoginResultTask
import com.telrelin.toolbox.activity.LoginRunnable
import com.telrelin.toolbox.activity.LoginTask

class TaskDispatcher(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        // A target of the wrong type throws ClassCastException. Other ids do nothing, and only job
        // 2 tolerates a null target.
        when (taskId) {
            0 -> doAutoLogin(target as LoginActivity)
            1 -> Toast.makeText(target as PhotoViewActivity, "保存出错", Toast.LENGTH_SHORT).show()
            2 -> (target as UserActivity?)?.let { Toast.makeText(it, "生日修改成功", Toast.LENGTH_LONG).show() }
            3 -> (target as (List<Any?>) -> Any?).invoke(emptyList<Any?>())
        }
    }

    /**
     * Network and storage work happens here directly, while each UI step goes through
     * runOnUiThread, so this can run off the main thread. A missing token or profile returns
     * without any message.
     */
    private fun doAutoLogin(activity: LoginActivity) {
        val token = activity.accountManager!!.getAccessToken() ?: return
        val info = AuthClient.fetchProfile(token) ?: return
        try {
            val json = JSONObject(info)
            // A missing or non-numeric code throws, and the catch below ends the method silently.
            if (json.getInt("code") == 200) {
                val data = json.optJSONObject("data") ?: return
                // The server may use any of several field names for the same value
                var nickname = data.optString("nickname", "")
                if (nickname.isEmpty()) {
                    nickname = data.optString("name", "")
                    if (nickname.isEmpty()) {
                        nickname = data.optString("username", "")
                        if (nickname.isEmpty()) {
                            nickname = data.optString("account", "")
                        }
                    }
                }
                var avatar = data.optString("avatar", "")
                if (avatar.isEmpty()) {
                    avatar = data.optString("avatarUrl", "")
                    if (avatar.isEmpty()) {
                        avatar = data.optString("headImg", "")
                        if (avatar.isEmpty()) {
                            avatar = data.optString("headImage", "")
                        }
                    }
                }
                // When no nickname field is filled, the activity's account value is used if it is
                // not null.
                if (nickname.isEmpty()) {
                    activity.account?.let { nickname = it }
                }
                var birthday = data.optString("birthday", "")
                if (birthday.isEmpty()) {
                    data.optJSONObject("profile")?.let { birthday = it.optString("birthday", "") }
                    // Read after profile, so a present user object overrides profile's birthday,
                    // even with an empty one.
                    data.optJSONObject("user")?.let { birthday = it.optString("birthday", "") }
                    var phone = data.optString("phone", "")
                    if (phone.isEmpty()) {
                        data.optJSONObject("profile")?.let { phone = it.optString("phone", "") }
                        data.optJSONObject("user")?.let { phone = it.optString("phone", "") }
                        activity.accountManager!!.saveProfile(nickname, avatar)
                        activity.runOnUiThread(LoginResultTask(activity, 1))
                    }
                    activity.accountManager!!.setPhone(phone)
                    activity.accountManager!!.saveProfile(nickname, avatar)
                    activity.runOnUiThread(LoginRunnable(activity, 1))
                }
                // A value of length 19 keeps characters 0 to 9; values of 10 or fewer pass
                // unchanged.
                if (birthday.length > 10) {
                    birthday = birthday.substring(0, 10)
                }
                activity.accountManager!!.setBirthday(birthday)
                // Here the phone is read only from the top level of data.
                val phone = data.optString("phone", "")
                activity.accountManager!!.setPhone(phone)
                activity.accountManager!!.saveProfile(nickname, avatar)
                activity.runOnUiThread(LoginTask(activity, 2))
            }
        } catch (e: Exception) {
        }
    }
}
