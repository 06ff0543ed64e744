/*
 * Runs off the UI thread to change the user's avatar. In mode 0 the steps go in strict order: read
 * the access token, decode the Base64 image, upload it, parse the reply, update the profile with
 * the returned url, and save it locally. Each outcome is reported by posting a runnable to the
 * activity's UI thread: a toast with the server message on a rejected step, TaskRunner(29, ...) on
 * full success, and DispatchRunnable(25, ...) on any other failure. Every other mode only shows
 * base64Image as the text of a long toast.
 */
package com.telrelin.toolbox.activity

import android.util.Base64
import android.widget.Toast

import org.json.JSONObject

import app.support.AuthClient
import app.comic.DispatchRunnable
import app.dispatch.ChapterLoadCallback
import app.dispatch.TaskRunner

class AvatarUploadTask(val activity: UserActivity?, val base64Image: String, val mode: Int) : Runnable {

    /**
     * Fixes mode 0, the upload path, and takes its arguments in swapped order.
     */
    constructor(base64Image: String, activity: UserActivity) : this(activity, base64Image, 0)

    override fun run() {
        val activity = this.activity
        when(mode) {
            0 -> {
                val accessToken: String?
                val uploadResponse: String?
                try {
                    accessToken = AuthClient.getInstance().accessToken
                    AuthClient.getInstance()
                    // Base64.decode throws IllegalArgumentException on malformed input, and the
                    // catch below turns that into the failure callback.
                    val avatarBytes = Base64.decode(base64Image, Base64.DEFAULT)
                    // 上传头像
                    uploadResponse = AuthClient.uploadAvatar(accessToken, avatarBytes)
                } catch (e: Exception) {
                    // Any exception in the token, decode or upload step ends the run early with
                    // the same failure runnable that the end of the method posts.
                    e.printStackTrace()
                    activity?.runOnUiThread(DispatchRunnable(25, activity))
                    return
                }
                // A null upload reply skips all parsing and reaches the generic failure post at
                // the end.
                if (uploadResponse != null) {
                    try {
                        val uploadJson = JSONObject(uploadResponse)
                        // Any code other than 200 counts as a rejection, including a missing code,
                        // because optInt then gives 0.
                        if (uploadJson.optInt("code") != 200) {
                            val message = uploadJson.optString("message", "头像上传失败")
                            activity!!.runOnUiThread(ToastMessageRunnable(activity, message, 1))
                            return
                        }
                        val dataObj = uploadJson.optJSONObject("data")
                        if (dataObj != null) {
                            // The uploaded url is read from "url", falling back to "avatar", and
                            // is passed on to updateProfile even if both are empty.
                            var avatarUrl = dataObj.optString("url", "")
                            if (avatarUrl.isEmpty()) {
                                avatarUrl = dataObj.optString("avatar", "")
                            }
                            // 更新资料
                            AuthClient.getInstance()
                            val updateResponse = AuthClient.updateProfile(null, avatarUrl, accessToken)
                            if (updateResponse != null) {
                                val updateJson = JSONObject(updateResponse)
                                if (updateJson.optInt("code") != 200) {
                                    val message = updateJson.optString("message", "头像修改失败")
                                    activity!!.runOnUiThread(ToastMessageRunnable(activity, message, 2))
                                    return
                                }
                                val updatedData = updateJson.optJSONObject("data")
                                if (updatedData != null) {
                                    // The url to save comes from data.avatar, then data.avatarUrl,
                                    // then data.user.avatar. If data is present but holds none of
                                    // them, an empty string is saved. If data is null, the upload
                                    // url from above is kept.
                                    avatarUrl = updatedData.optString("avatar", "")
                                    if (avatarUrl.isEmpty()) {
                                        avatarUrl = updatedData.optString("avatarUrl", "")
                                        if (avatarUrl.isEmpty()) {
                                            val userObj = updatedData.optJSONObject("user")
                                            if (userObj != null) {
                                                avatarUrl = userObj.optString("avatar", "")
                                            }
                                        }
                                    }
                                }
                                val client = AuthClient.getInstance()
                                // The nickname goes in as the first saveProfile argument. If it is
                                // null the !! throws, and the catch below lets the run fall
                                // through to the failure post.
                                val userId = client.nickname!!
                                client.saveProfile(userId, avatarUrl)
                                activity!!.runOnUiThread(TaskRunner(29, activity))
                                return
                            }
                        }
                        // Reached when the upload data object or the update reply is null. It
                        // calls updateProfile with the raw Base64 string as the avatar argument,
                        // ignores the result, and then drops to the failure post.
                        AuthClient.getInstance()
                        AuthClient.updateProfile(null, base64Image, accessToken)
                    } catch (e: Exception) {
                        // 解析或回调失败时按失败处理
                    }
                }
                // Every mode-0 path that did not return earlier ends here. The try catches the
                // exception that activity!! throws when activity is null.
                try {
                    activity!!.runOnUiThread(DispatchRunnable(25, activity))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Mode 1 and every other mode behave the same way, treating base64Image as plain
            // message text.
            1 -> if (activity != null) {
                Toast.makeText(activity, base64Image, Toast.LENGTH_LONG).show()
            }

            else -> if (activity != null) {
                Toast.makeText(activity, base64Image, Toast.LENGTH_LONG).show()
            }
        }
    }

}
