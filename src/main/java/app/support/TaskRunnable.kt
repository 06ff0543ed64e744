/*
 * Runs one job chosen by type, reading its inputs from four untyped slots whose meaning changes
 * with the type. Each branch casts the slots, so a caller must fill them in that branch's order or
 * a ClassCastException follows. The jobs blend or save images, start a login, submit a name
 * change, update the avatar state, or fetch a video series list. Each reports through the
 * callbacks or posted tasks it was given.
 */
package app.support

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.background2.DispatchTask
import app.dispatch.ViewOffsetHelper
import app.player.PlaylistLoadCallback
import app.lorbero.ShortPlayTask
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.BioUpdateTask
import com.telrelin.toolbox.activity.HideImageSaveHandler
import com.telrelin.toolbox.activity.ProfileState
import com.telrelin.toolbox.activity.SupportActivity
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import java.io.Serializable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class TaskRunnable(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?,
    val type: Int
) : Runnable {

    /**
     * Reorders its arguments so the context lands in param1 and the client in param2, the order in
     * which the type 5 branch reads them.
     */
    constructor(authClient: AuthClient?, text: String?, context: Context?, state: MutableState<*>?) :
        this(context, authClient, text, state, 5)

    /**
     * Likewise puts the context in param1 and the serializable value in param2.
     */
    constructor(serializable: Serializable?, context: Context?, first: Any?, second: Any?, type: Int) :
        this(context, serializable, first, second, type)

    override fun run() {
        // Any type without its own branch, such as 3 or 4, runs the video-list request.
        when (type) {
            0 -> {
                // 复制文件
                val context = param1 as android.content.Context
                val sourceUri = param2 as android.net.Uri
                val destUri = param3 as android.net.Uri
                val listener = param4 as HideImageSaveHandler
                try {
                    ImageProcessor.SketchTask.blendAndPost(context, sourceUri, destUri, listener)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            1 -> {
                // 保存图片到媒体库
                val format = param2 as Bitmap.CompressFormat
                val context = param1 as android.content.Context
                val bitmap = param3 as Bitmap
                // Only PNG gives image/png and a .png name. Any other format is saved as
                // image/jpeg with .jpg, e.g. image_1700000000000.jpg.
                val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
                val fileName = "image_${System.currentTimeMillis()}${if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"}"
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    // The Pictures subfolder named by the app_name string is set only on Android
                    // 10 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name))
                    }
                }
                val contentResolver = context.contentResolver
                val resultUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // Stays false unless compress succeeds, so a null insert result, a null stream or
                // a thrown exception all report failure.
                val success = Ref.BooleanRef()
                if (resultUri != null) {
                    try {
                        val outputStream = contentResolver.openOutputStream(resultUri)
                        outputStream.use { stream ->
                            if (stream != null) {
                                success.element = bitmap.compress(format, 100, stream)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // A failed write removes the inserted entry instead of scanning it.
                    if (success.element) MediaScannerConnection.scanFile(context, arrayOf(resultUri.toString()), arrayOf(mimeType), MediaScanListener())
                    else contentResolver.delete(resultUri, null, null)
                }
                // Posted in every case, so the listener always gets the flag and a uri that may be
                // null.
                ImageSaver.handler.post(DispatchTask(success, param4 as ImageSaver.ImageSaveListener, resultUri, 1))
            }
            2 -> {
                // 在新线程中执行请求
                val loginClient = param1 as ZeppClient
                val username = param2 as String
                val password = param3 as String
                val callback = param4 as SupportActivity.LoginCallback
                try {
                    val loginListener = ViewOffsetHelper(3, callback, loginClient, false)
                    val loginRunnable = ShortPlayTask(loginClient, username, password, loginListener, 1)
                    // The request runs on a new thread, so only failures while building or
                    // starting it reach onError here.
                    Thread(loginRunnable).start()
                } catch (exception: Exception) {
                    callback.onError(exception)
                }
            }
            5 -> {
                // 在后台提交修改，结果回到主线程处理
                val updateClient = param2 as AuthClient
                val newUsername = param3 as String
                val context = param1 as android.content.Context
                val profileState = param4 as MutableState<ProfileState>
                try {
                    val apiResponse = AuthClient.updateUsername(newUsername, updateClient.getAccessToken())
                    // Success needs a non-null body whose JSON "code" is 200. A missing code reads
                    // as 0. Non-JSON text throws and is reported as a failure.
                    val isSuccess = apiResponse != null && JSONObject(apiResponse).optInt("code") == 200
                    // The outcome goes to the main looper, where BioUpdateTask gets the flag along
                    // with the same client, name, context and state.
                    Handler(Looper.getMainLooper()).post(BioUpdateTask(isSuccess, updateClient, newUsername, context, profileState))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Any exception, including a parse error, still posts a false result to the
                    // main looper.
                    Handler(Looper.getMainLooper()).post(BioUpdateTask(false, updateClient, newUsername, context, profileState))
                }
            }
            6 -> {
                // 更新头像状态并提示
                val currentState = param3 as MutableState<ProfileState>
                // Keeps the old avatar when the referenced text is empty and stores the new text
                // otherwise; e.g. "" leaves it unchanged, while "a.png" replaces it. The other
                // fields are copied as they are.
                currentState.value = currentState.value.copy(avatar = if (((param2 as Ref.ObjectRef<*>).element as CharSequence).length == 0) currentState.value.avatar else param2.element as String)
                (param4 as MutableState<Boolean>).value = false
                Toast.makeText(param1 as android.content.Context, "头像修改成功", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // 获取视频直链
                val callback = param4 as PlaylistLoadCallback
                val requestMgr = param1 as HongGuoShortDrama
                val seriesId = param2 as String
                val minBehotTime = param3 as String
                try {
                    val client = requestMgr.client
                    val urlBuilder = okhttp3.Request.Builder()
                    urlBuilder.url("https://api5-normal-hl.toutiaoapi.com/ugc/video/v1/pseries?pseries_id=$seriesId&min_behot_time=$minBehotTime&max_behot_time=$minBehotTime&pseries_type=8&aid=35&count=200")
                    // execute blocks until the server answers, so this branch must run off the
                    // main thread, where Android rejects network calls.
                    val response = client.newCall(urlBuilder.build()).execute()
                    if (response.isSuccessful) {
                        val body = response.body
                        if (body != null) {
                            // The body is read into a string before the response is closed, and
                            // the return skips the failure report below.
                            requestMgr.onSuccess(callback, body.string())
                            response.close()
                            return
                        }
                    }
                    // Reached for a non-success status or a missing body; the message includes the
                    // code, e.g. 404.
                    requestMgr.onFailure(callback, "请求失败，状态码: ${response.code}")
                    response.close()
                } catch (exception: Exception) {
                    // Exceptions from sending or reading are reported with their message rather
                    // than a status code.
                    requestMgr.onFailure(callback, "获取视频直链失败: ${exception.message}")
                }
            }
        }
    }
}
