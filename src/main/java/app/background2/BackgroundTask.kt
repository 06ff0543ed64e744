/*
 * The run method uses kind to pick one of two jobs, reading its five untyped constructor arguments
 * as different types for each job. Kind 1 builds a signed translation query, does a blocking HTTP
 * GET and posts the response body, or null after an IOException, to the translation client's
 * handler. Any other kind reads an image from a content Uri, uploads it as an avatar, updates and
 * locally saves the profile, then posts a UI-update or failure runnable to the main looper. The
 * network calls block the calling thread, and results reach the UI only through posted runnables.
 */
package app.background2

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.compose.runtime.MutableState
import app.dispatch.ActionRunnable
import app.dispatch.TaskRunner2
import app.dispatch4.DispatchTask
import app.support.AuthClient
import app.support.TaskRunnable
import app.translate.TranslateApi
import app.translate.TranslationClient
import com.velmetra.libs.sign.SignUtil
import com.telrelin.toolbox.activity.ProfileState
import com.telrelin.toolbox.activity.TranslationCallback
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

// Runs one of several background jobs, selected by kind.
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // Kind 1 argument layout: first is the client, second the query text, third and
                // fourth the from and to values, and fifth the callback passed on with the result.
                val client = first as TranslationClient
                val query = second as String?
                val from = third as String?
                val to = fourth as String?
                val params = HashMap<String, String?>()
                params["q"] = query
                params["from"] = from
                params["to"] = to
                val appId = client.appId
                params["appid"] = appId
                // The salt is the current time in milliseconds as a decimal string, so two
                // requests built in the same millisecond share a salt.
                val salt = System.currentTimeMillis().toString()
                params["salt"] = salt
                // The signature is computed over appId, query, salt and the client's secret key
                // concatenated in that order; the secret key itself is not placed among the
                // request parameters.
                params["sign"] = SignUtil.sign(appId + query + salt + client.secretKey)
                var s: String? = null
                try {
                    val connection = URL(TranslateApi.TranslateUrlBuilder.buildUrl(params))
                        .openConnection() as HttpURLConnection
                    // This timeout covers only establishing the connection; no read timeout is
                    // set, so reading the body can wait longer.
                    connection.connectTimeout = 1000
                    connection.requestMethod = "GET"
                    val code = connection.responseCode
                    // A non-200 status is only printed and the body is still read; for error
                    // statuses such as 404, HttpURLConnection's inputStream throws an IOException,
                    // which is caught below and leaves s null.
                    if (code != HttpURLConnection.HTTP_OK)
                        println("Http错误码：$code")
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    // Lines are appended without separators, so line breaks in the response are
                    // dropped from the result.
                    val result = try {
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        builder.toString()
                    } finally {
                        try {
                            reader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        connection.disconnect()
                    }
                    s = result
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The result, null on any IOException, goes with the callback to the client's
                // handler, so the callback runs on that handler's thread and not on this one.
                val msg = DispatchTask(12, s, fifth as TranslationCallback)
                client.handler.post(msg)
            }

            else -> {
                // Avatar job argument layout: context, image Uri, auth client, profile state and
                // uploading state.
                val context2 = first as Context
                val uri = second as Uri
                val authClient = third as AuthClient
                val profileState = fourth as MutableState<ProfileState>
                val uploadingState = fifth as MutableState<*>

                var data: ByteArray? = null
                try {
                    val inputStream = context2.contentResolver.openInputStream(uri)
                    // openInputStream can return null, which leaves data null and leads to the
                    // missing-data path below instead of the exception path.
                    data = inputStream?.use { it.readBytes() }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A read failure posts the kind-26 runnable and returns before any network
                    // call is made.
                    val postTask = TaskRunner2(26, context2, uploadingState)
                    Handler(Looper.getMainLooper()).post(postTask)
                    return
                }

                try {
                    val token = authClient.getAccessToken()
                    // A missing image or missing token posts the kind-29 runnable, not the kind-26
                    // one used when an exception is thrown.
                    if (data == null || token == null) {
                        val postTask = ActionRunnable(29, context2, uploadingState)
                        Handler(Looper.getMainLooper()).post(postTask)
                        return
                    }

                    val uploadRes = AuthClient.uploadAvatar(token, data)
                    // The upload must return a JSON body whose code is 200; a body that is not
                    // JSON makes JSONObject throw, and the outer catch then posts the kind-26
                    // runnable.
                    if (uploadRes == null || JSONObject(uploadRes).optInt("code") != 200) {
                        val postTask = ActionRunnable(29, context2, uploadingState)
                        Handler(Looper.getMainLooper()).post(postTask)
                        return
                    }

                    // 提取头像 URL
                    val dataObj = JSONObject(uploadRes).optJSONObject("data")
                    // The URL is looked up in data.url, then data.avatar, then data.avatarUrl, and
                    // the first non-empty value wins; for example {"data":{"avatar":"a.png"}}
                    // yields "a.png".
                    var avatarUrl = dataObj?.optString("url", "") ?: ""
                    if (avatarUrl.isEmpty()) {
                        avatarUrl = JSONObject(uploadRes).optJSONObject("data")?.optString("avatar", "") ?: ""
                    }
                    if (avatarUrl.isEmpty()) {
                        avatarUrl = JSONObject(uploadRes).optJSONObject("data")?.optString("avatarUrl", "") ?: ""
                    }

                    // 如果还没拿到，尝试 base64 回退方案
                    if (avatarUrl.isEmpty()) {
                        // With NO_WRAP the text has no line breaks. It becomes
                        // avatarUrl only when the profile update returns code 200.
                        val avatarBase64 = Base64.encodeToString(data, Base64.NO_WRAP)
                        val updateRes = AuthClient.updateProfile(null, avatarBase64, token)
                        // updateOk is false when the response is null, is not JSON, or has a code
                        // other than 200; avatarUrl then stays empty and the fallback below
                        // applies.
                        val updateOk = updateRes?.let {
                            try {
                                JSONObject(it).optInt("code") == 200
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        } ?: false
                        if (updateOk) {
                            avatarUrl = avatarBase64
                        }
                    } else {
                        // 更新用户资料，确保头像同步
                        val updateRes = AuthClient.updateProfile(null, avatarUrl, token)
                        // The server's reply may replace avatarUrl with data.avatar,
                        // data.avatarUrl or data.user.avatar, in that order; its code is not
                        // checked, and a reply that fails to parse keeps the uploaded URL.
                        updateRes?.let {
                            try {
                                val json = JSONObject(it)
                                var finalUrl = json.optJSONObject("data")?.optString("avatar", "") ?: ""
                                if (finalUrl.isEmpty()) {
                                    finalUrl = json.optJSONObject("data")?.optString("avatarUrl", "") ?: ""
                                }
                                if (finalUrl.isEmpty()) {
                                    finalUrl = json.optJSONObject("data")?.optJSONObject("user")
                                        ?.optString("avatar", "") ?: ""
                                }
                                if (finalUrl.isNotEmpty()) avatarUrl = finalUrl
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // 最终兜底
                    val finalUrl = avatarUrl.ifEmpty { profileState.value.avatar ?: "" }
                    // finalUrl falls back to the current profile avatar, or to "" when that is
                    // null, and it is saved together with the username, or "" when there is none.
                    val currentProfile = authClient.getUsername()
                    authClient.saveProfile(currentProfile ?: "", finalUrl)

                    // 更新状态并通知 UI
                    val avatarRef = Ref.ObjectRef<String>()
                    // The UI task receives avatarUrl, which can be empty, and not the fallback
                    // finalUrl that was saved.
                    avatarRef.element = avatarUrl
                    val updateTask = TaskRunnable(avatarRef, context2, profileState, uploadingState, 6)
                    Handler(Looper.getMainLooper()).post(updateTask)

                } catch (e: Exception) {
                    // Any exception after the image is read, including JSON parse errors and
                    // failures thrown by the AuthClient calls, posts the same kind-26 runnable as
                    // a read failure.
                    e.printStackTrace()
                    val postTask = TaskRunner2(26, context2, uploadingState)
                    Handler(Looper.getMainLooper()).post(postTask)
                }
            }
        }
    }
}
