/*
 * Sends a profile change to the server from a worker thread and reports the outcome on the
 * activity's UI thread. When kind is 0, value is submitted as the nickname; any other kind submits
 * it as the birthday. Both paths create the shared AuthClient instance if needed, read its access
 * token and require code 200 in the JSON reply. On success they store the accepted value locally,
 * start the activity's ProfileSyncTask on a new thread and post a success task. Failure feedback
 * is posted only when activity is non-null.
 */
package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import app.support.AuthClient
import org.json.JSONObject

class ProfileUpdateRunnable(
    val value: String?,
    val activity: UserActivity?,
    val refreshTarget: UserActivity?,
    val dialog: AlertDialog?,
    val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            // --- nickname update ---------------------------------------------------
            var nickname = value
            val api: AuthClient
            val responseBody: String?
            try {
                // Creates the shared client on first use; later runs reuse AuthClient.instance.
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                api = AuthClient.instance!!
                // Any exception from the request shows the generic failure toast and ends the task.
                responseBody = AuthClient.updateProfile(nickname, null, api.getAccessToken())
            } catch (e: Exception) {
                e.printStackTrace()
                val failedActivity = activity
                if (failedActivity != null) {
                    failedActivity.runOnUiThread(
                        UserToastTask(failedActivity, 2)
                    )
                }
                return
            }
            val targetActivity = activity
            // Several cases all end at the generic UserToastTask failure toast below: a null body,
            // a JSON parse error, or any exception in this success path.
            if (responseBody != null) {
                try {
                    val json = JSONObject(responseBody)
                    if (json.optInt("code") != 200) {
                        val message =
                            json.optString("message", "昵称修改失败")
                        if (targetActivity != null) {
                            targetActivity.runOnUiThread(
                                AvatarUploadTask(targetActivity, message, 1)
                            )
                        }
                        return
                    }
                    // The server's nickname wins over the submitted one: data.nickname is tried
                    // first, then data.user.nickname, and the submitted value is kept if both are
                    // missing or empty. For example,
                    // {"code":200,"data":{"user":{"nickname":"abc"}}} stores abc.
                    val data = json.optJSONObject("data")
                    if (data != null) {
                        val serverNick = data.optString("nickname", "")
                        if (serverNick.isNotEmpty()) {
                            nickname = serverNick
                        } else {
                            val user2 = data.optJSONObject("user")
                            if (user2 != null) {
                                val nested = user2.optString("nickname", "")
                                if (nested.isNotEmpty()) {
                                    nickname = nested
                                }
                            }
                        }
                    }
                    val userId = api.getAvatar()
                    // A null nickname is saved as an empty string, paired with the value returned
                    // by getAvatar.
                    api.saveProfile(nickname ?: "", userId)

                    Thread(refreshTarget!!.ProfileSyncTask()).start()

                    if (targetActivity != null) {
                        // Success feedback is posted only after the profile was saved and the sync
                        // thread was started.
                        targetActivity.runOnUiThread(
                            UiTaskRunnable(targetActivity, dialog)
                        )
                    }
                    return
                } catch (ignored: Exception) {
                }
            }
            if (targetActivity == null) {
                return
            }
            try {
                targetActivity.runOnUiThread(
                    UserToastTask(targetActivity, 2)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // --- birthday update ----------------------------------------------------
            val birthday = value ?: ""
            val json: JSONObject
            val errorCode: Int
            try {
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                val api = AuthClient.instance!!
                val responseBody = AuthClient.updateBirthday(birthday, api.getAccessToken())
                // A null reply ends the task with no toast at all.
                if (responseBody == null) {
                    return
                }
                json = JSONObject(responseBody)
                errorCode = json.optInt("code")
            } catch (e: Exception) {
                e.printStackTrace()
                val failedActivity = activity
                if (failedActivity != null) {
                    failedActivity.runOnUiThread(
                        AvatarUploadTask(failedActivity, "生日修改失败", 2)
                    )
                }
                return
            }
            val targetActivity = activity
            try {
                // Any code other than 200 shows the server's message, or the default text, through
                // AvatarUploadTask with mode 2.
                if (errorCode != 200) {
                    val message =
                        json.optString("message", "生日修改失败")
                    if (targetActivity != null) {
                        targetActivity.runOnUiThread(
                            AvatarUploadTask(targetActivity, message, 2)
                        )
                    }
                    return
                }
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                val localApi = AuthClient.instance!!
                // The locally kept birthday is updated only after the server accepted it.
                localApi.setBirthday(birthday)

                Thread(refreshTarget!!.ProfileSyncTask()).start()

                if (targetActivity != null) {
                    targetActivity.runOnUiThread(
                        TaskDispatcher(2, targetActivity)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                // Runs after the success task was posted; a null dialog or a failing dismiss is
                // only logged.
                dialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
