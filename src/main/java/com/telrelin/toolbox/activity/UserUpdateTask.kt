/*
 * A background task that sends a profile change through AuthClient: mode 0 updates the phone
 * number, and any other mode the username. On code 200 it stores the value locally, starts a
 * ProfileSyncTask thread, posts a UI refresh and dismisses the dialog. Other codes or an exception
 * post a toast instead.
 */
package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import app.support.AuthClient

//修改资料的子线程
class UserUpdateTask(private val content: String?, private val activity: UserActivity?, private val userActivity: UserActivity, private val dialog: AlertDialog, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> //修改手机号逻辑
                try {
                    if (AuthClient.instance == null) {
                        AuthClient.instance = AuthClient()
                    }
                    // A null content is sent as an empty string, and AuthClient.instance is
                    // created first if absent so the token can be read.
                    val responsePhone = AuthClient.updatePhone(content ?: "", AuthClient.instance!!.getAccessToken())
                    // A null response ends the task silently: no toast, and the dialog stays open.
                    if (responsePhone != null) {
                        val resJson = JSONObject(responsePhone)
                        // optInt gives 0 when code is absent, so such a reply counts as a failure
                        // and shows its message or the default text.
                        if (resJson.optInt("code") != 200) {
                            val serverMsg = resJson.optString("message", "手机号修改失败")
                            activity?.runOnUiThread(ToastMessageRunnable(activity, serverMsg, 0))
                        } else {
                            if (AuthClient.instance == null) {
                                AuthClient.instance = AuthClient()
                            }
                            AuthClient.instance!!.setPhone(content ?: "")
                            Thread(userActivity.ProfileSyncTask()).start()

                            // UI posts go through the nullable activity and are skipped when it is
                            // null, while the sync task comes from userActivity.
                            activity?.runOnUiThread(UserActivityUiRunnable(activity, 1))

                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.runOnUiThread(ToastMessageRunnable(activity, "手机号修改失败", 0))
                }

            else -> //修改简介逻辑
                try {
                    if (AuthClient.instance == null) {
                        AuthClient.instance = AuthClient()
                    }
                    // This branch calls updateUsername, and its toasts use ToastMessageRunnable
                    // mode 1 and its refresh UserActivityUiRunnable mode 2.
                    val responseUser = AuthClient.updateUsername(content ?: "", AuthClient.instance!!.getAccessToken())
                    if (responseUser != null) {
                        val resJson = JSONObject(responseUser)
                        if (resJson.optInt("code") != 200) {
                            // 服务器报错
                            val serverMsg = resJson.optString("message", "个人简介修改失败")
                            activity?.runOnUiThread(ToastMessageRunnable(activity, serverMsg, 1))
                        } else {
                            if (AuthClient.instance == null) {
                                AuthClient.instance = AuthClient()
                            }
                            AuthClient.instance!!.setUsername(content ?: "")
                            Thread(userActivity.ProfileSyncTask()).start()

                            activity?.runOnUiThread(UserActivityUiRunnable(activity, 2))

                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.runOnUiThread(ToastMessageRunnable(activity, "个人简介修改失败", 1))
                }
        }
    }
}
