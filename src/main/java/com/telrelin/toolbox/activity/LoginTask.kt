/*
 * Runs one login-screen step picked by mode: mode 0 registers with the activity's fields and posts
 * the reply to the UI thread, mode 1 shows a network-error toast, and any other mode shows a
 * success toast and closes the activity.
 */
package com.telrelin.toolbox.activity

import android.widget.Toast
import app.dispatch.ChapterLoadCallback
import app.support.AuthClient

class LoginTask(
    private val activity: LoginActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val json = AuthClient.register(
                        activity.account!!,
                        activity.phone!!,
                        activity.password!!
                    )

                    activity.runOnUiThread(ChapterLoadCallback(25, activity, json))
                } catch (e: Exception) {
                    // Any exception, including a null field hitting !!, posts LoginResultTask with
                    // mode 0 instead.
                    activity.runOnUiThread(
                        LoginResultTask(activity, 0)
                    )
                }
            }

            1 -> {
                Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show()

            }

            else -> {
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
