/*
 * Runnable whose run() picks one branch by action and casts target to the type that branch
 * expects, so a target of the wrong type fails with ClassCastException and an action outside 0 to
 * 5 does nothing. Branch 0 marks the config as fetched and moves on to the main screen. Branch 1
 * compresses every selected image and then posts one TaskRunner2(23, ...) to the UI thread with
 * the count. The remaining branches hide a button, refresh profile views, or report a fixed
 * message to a callback.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.velmetra.libs.image.ImageCompressor
import com.velmetra.libs.media.FileUtils
import com.telrelin.toolbox.R
import app.dispatch.TaskRunner2
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref
import app.player.VideoPagerController

/**
 * 按 action 分发执行不同任务的 Runnable。
 */
class DelayedAction(private val action: Int, private val target: Any) : Runnable {

    companion object {
        private const val KO = "\u6b4c\u66f2\u7f16\u53f7\u65e0\u6548"
    }

    override fun run() {
        when (action) {
            0 -> {
                val activity = target as FirstActivity
                FirstActivity.configFetched = true
                activity.goToMain()
            }

            1 -> {
                val activity = target as ImageCompressActivity
                // The count lives in an IntRef so TaskRunner2 receives a shared holder; it is
                // incremented for every uri whether or not compression succeeded, so three uris
                // with one failing still end at 3.
                val finishCount = Ref.IntRef()
                val uris = activity.uriList
                val size = uris.size
                var i = 0
                while (i < size) {
                    try {
                        val path = FileUtils.getPath(activity.context, uris[i])
                        // An unresolvable path throws NullPointerException here, which the catch
                        // below absorbs, and the loop moves on to the next uri.
                        Objects.requireNonNull(path)
                        val file = File(path)
                        // decodeFile returns null for a file it cannot decode, and the copy below
                        // then throws into the same catch.
                        val original = BitmapFactory.decodeFile(
                            FileUtils.getPath(activity.context, uris[i])
                        )
                        // The copy is used only for its width and height, which become the size
                        // arguments to ImageCompressor.compress.
                        val bitmap = original.copy(Bitmap.Config.ARGB_8888, true)
                        val scanner = activity.mediaScanner
                        val context = activity.context
                        context.cacheDir.path
                        // Output goes to the storage path + "/Pictures/" + the app name + "/",
                        // under a name built from the current time in milliseconds.
                        val folder = FileUtils.getStoragePath() + "/Pictures/" + activity.context.getString(R.string.app_name) + "/"
                        // seekbar1's value is truncated by toInt(), so 75.6 is passed as 75.
                        val saved = ImageCompressor.compress(
                            context,
                            Uri.fromFile(file),
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat(),
                            Bitmap.CompressFormat.JPEG,
                            Bitmap.Config.ARGB_8888,
                            activity.binding.seekbar1.value.toInt(),
                            folder,
                            null,
                            "compress_" + System.currentTimeMillis() + ".jpg"
                        )
                        scanner.scanFile(saved.absolutePath, "image/*")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finishCount.element++
                    i++
                }
                // Posted once, after the loop has visited every uri, never once per image.
                activity.runOnUiThread(TaskRunner2(23, activity, finishCount))
            }

            2 -> {
                val activity = target as ToolSearchActivity
                activity.findViewById<View>(R.id.fab_clear).visibility = View.GONE
            }

            3 -> {
                val task = target as UserActivity.ProfileSyncTask
                task.refreshProfileViews()
            }

            4 -> {
                // The callback receives null and the KO constant; the unchecked cast only fails
                // when invoke is called on an object that is not a function.
                val callback = target as (Any?, String) -> Any?
                callback.invoke(null, KO)
            }
            5 -> {
                val callback = target as VideoPagerController.LoadCallback
                callback.onError("未找到有效的视频链接")
            }
        }
    }
}
