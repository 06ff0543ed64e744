/*
 * Runs one of several small UI or callback jobs chosen by an integer opcode, casting receiver and
 * payload to whatever types that opcode expects. A caller builds an instance with matching
 * arguments and hands it to a thread, handler or executor. A mismatch between opcode and argument
 * types surfaces as a ClassCastException inside run. Only some declared constants have their own
 * branch; every other opcode, including unknown ones, falls to the final branch, which treats the
 * receiver as a CameraX surface provider.
 */
package com.telrelin.toolbox.activity

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.telrelin.toolbox.compose.CallbackRunner
import com.telrelin.toolbox.compose.searchLyrics
import com.telrelin.toolbox.compose.MusicPlaylistSong
import app.common.ActionLambda
import app.feed.VideoFeedController
import app.player2.VideoPlayerController
import app.hongguo.RequestManager
import app.support.CopyDialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2
import java.util.Objects

/**
 * 通用任务执行器，根据 opcode 路由到相应逻辑处理不同场景。
 */
class TaskRunnable(
    val opcode: Int,
    val receiver: Any?,
    val payload: Any?
) : Runnable {

    private companion object {
        const val OP_CAMERA_INIT = 0x00
        const val OP_COPY_FAIL = 0x01
        const val OP_SHOW_WEB = 0x02
        const val OP_SIGN_IN = 0x03
        const val OP_JSON_ERROR = 0x04
        const val OP_EDIT_FAIL = 0x05
        const val OP_LYRICS = 0x06
        const val OP_FEED_LOAD = 0x07
        const val OP_HLS_PTS = 0x08
        const val OP_VR_TEXTURE = 0x09
        const val OP_CALLBACK_TYPE_A = 0x0a
        const val OP_CALLBACK_TYPE_B = 0x0b
        const val OP_CALLBACK_TYPE_C = 0x0c
        const val OP_CALLBACK_TYPE_D = 0x0d
        const val OP_CALLBACK_TYPE_E = 0x0e
        const val OP_PREVIEW_EFFECT = 0x0f
        const val OP_BITMAP_TRANSFORM = 0x10
        const val OP_CALLBACK_TYPE_F = 0x11
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            OP_CAMERA_INIT -> {
                val future = payload as com.google.common.util.concurrent.ListenableFuture<*>
                val t = receiver as ProtractorActivity
                try {
                    // future.get blocks until the camera provider is ready and throws if its setup
                    // failed, which the catch turns into a toast with the error message.
                    t.permissionHelper = future.get() as ProcessCameraProvider
                    val preview = Preview.Builder().build().apply {
                        setSurfaceProvider(t.binding.cameraPreview.getSurfaceProvider())
                    }
                    val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
                    t.permissionHelper?.let { provider ->
                        provider.unbindAll()
                        provider.bindToLifecycle(t, backCamera, preview)
                        t.binding.cameraPreview.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    Toast.makeText(t, "相机启动失败: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }

            OP_COPY_FAIL -> {
                val holder = DialogHelper2.loadingDialog
                val t = receiver as SupportActivity
                // The shared loading dialog may be absent, so it is dismissed only when present,
                // before the failure dialog with its copy button appears. A null exception message
                // is copied as an empty string.
                if (holder != null) {
                    holder.dismiss()
                }
                val dialogContext = t.context
                val msg = (payload as Exception).message
                DialogHelper.showDialog(
                    dialogContext, "修改失败", msg, "复制", "取消",
                    CopyDialogCallback(dialogContext, msg ?: "")
                )
            }

            OP_SHOW_WEB -> {
                val t = receiver as FragmentActivity?
                t?.let {
                    Toast.makeText(it, payload as String, Toast.LENGTH_LONG).show()
                }
            }

            OP_SIGN_IN -> {
                val signInTask = receiver as UserActivity.SignInTask
                val t = payload as UserActivity
                Toast.makeText(t, signInTask.signInMessage, Toast.LENGTH_SHORT).show()
                // The points and sign-in status refreshes start on their own threads only after a
                // successful sign-in, while the button is re-enabled in every case.
                if (signInTask.signedIn) {
                    Thread(t.PointsTask()).start()
                    Thread(t.SignInStatusTask()).start()
                }
                // The button is looked up by resource name at run time, and the null-safe call
                // below skips it when no view is found.
                val btnSignIn: View? = t.findViewById<View>(
                    t.resources.getIdentifier(
                        "btn_signin", "id", t.packageName
                    )
                )
                btnSignIn?.isEnabled = true
            }

            OP_JSON_ERROR -> {
                Toast.makeText((receiver as WebCodeActivity).context, "获取失败: " + (payload as Exception).message, Toast.LENGTH_SHORT).show()
            }

            OP_EDIT_FAIL -> {
                // The Compose state flag is set to false, recomposing its readers, before the
                // failure message is passed to the receiver lambda.
                val flag = payload as MutableState<Boolean>
                flag.value = false
                (receiver as (String) -> Unit).invoke("密码修改失败，请联系开发者或管理员")
            }

            OP_LYRICS -> {
                val song = receiver as MusicPlaylistSong
                // searchLyrics runs on the calling thread. Any exception becomes an empty list, so
                // the callback is still posted, and posting to the main looper delivers the result
                // on the UI thread.
                val result = try {
                    searchLyrics(song.id)
                } catch (e: Exception) {
                    emptyList()
                }
                android.os.Handler(android.os.Looper.getMainLooper()).post(
                    CallbackRunner(1, payload as ActionLambda, result)
                )
            }

            // These branches only forward the payload string to the listener method that belongs
            // to their opcode.
            OP_CALLBACK_TYPE_A -> (receiver as RequestManager.ResultListener).onSuccess(payload as String)

            OP_CALLBACK_TYPE_B -> (receiver as VideoPlayerController.ResultListener).onFailure(payload as String)

            OP_CALLBACK_TYPE_D -> (receiver as VideoFeedController.LoadCallback).onSuccess(payload as String)

            else -> (receiver as Preview.SurfaceProvider).onSurfaceRequested(payload as SurfaceRequest)
        }
    }
}
