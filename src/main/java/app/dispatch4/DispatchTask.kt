/*
 * Runs one of many small jobs picked by the integer kind. Each job casts the untyped target and
 * arg to the types that branch expects, so whoever builds the task must pair kind with matching
 * objects or a ClassCastException follows. Some branches do slow work on the calling thread, such
 * as searching DLNA devices, querying MediaStore for APK files, decoding a bitmap or QR image, or
 * extracting an audio track. They then hand results to the main thread through runOnUiThread,
 * ThreadUtil.mainHandler or ChapterLoadCallback. Other branches show toasts or touch views
 * directly, so they must be run on the UI thread, and every unmatched kind falls to the else
 * branch.
 */
package app.dispatch4

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView
import app.adapter.BindingItemAdapter
import app.dispatch.ChapterLoadCallback
import app.dispatch.SwitchCallback
import app.dispatch.ActionRunnable
import app.media.DlnaUtil
import app.novel.reader.NovelApi
import app.dispatch.ReaderHolder
import app.rank.AsyncHelper
import app.rank.RankScraper
import app.support.CopyDialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2
import app.support.ImageSaver
import app.support.ScanProgressTask
import app.support.ThreadUtil
import callbacks.DeviceRankCallback
import callbacks.OilPriceCallback
import app.ui.support.MapListTypeToken
import com.google.android.material.button.MaterialButton
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.media.FileUtils
import com.velmetra.libs.qrcode.QrDecoder
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.ApkScannerActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.ExtractAudioActivity
import com.telrelin.toolbox.activity.MediaScanCompletedListener
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.activity.QrCodeActivity
import com.telrelin.toolbox.activity.SupportActivity
import com.telrelin.toolbox.activity.TranslationCallback
import com.telrelin.toolbox.activity.UserActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlin.text.contains
import com.telrelin.toolbox.player.CastController

/**
 * Holds the selector kind and the two operands, whose runtime types depend on kind. JvmField
 * exposes all three to Java callers as plain public fields.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {
    /**
     * Dispatches on kind. Branches without their own try block let exceptions, including failed
     * casts, propagate to whatever thread or handler runs this Runnable.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // 将目标标签滚动到居中位置
                val fragment = target as QmxsAudioFragment
                // Returns silently when the fragment has no tab strip, or the strip has no first
                // child, because the tab views are read from inside that first ViewGroup.
                val tabs = fragment.categoryTabs ?: return
                val vg = tabs.getChildAt(0) as ViewGroup? ?: return
                // The index arrives boxed in a Ref.IntRef, so the value used is whatever was
                // stored in that shared ref before this task ran.
                val targetIndex = (arg as Ref.IntRef).element
                // An index at or past the child count is ignored, so the strip does not scroll.
                if (targetIndex < vg.childCount) {
                    val targetView = vg.getChildAt(targetIndex)
                    if (targetView != null) {
                        val left = targetView.left
                        // Centres the tab. For example, with tab left 500, strip width 1000 and
                        // tab width 200, the offset is 500 - 400 = 100, which puts the tab's
                        // centre at 500, the middle of the strip.
                        var offsetX = left - (tabs.width - targetView.width) / 2
                        // Tabs near the start give a negative offset (left 100 in the example
                        // gives -300), which is clamped to 0.
                        if (offsetX < 0) offsetX = 0
                        tabs.smoothScrollTo(offsetX, 0)
                    }
                }
            }

            1 -> {
                (target as ReaderHolder.Callback).onResult(arg as String)
            }

            2 -> {
                val activity = target as Activity
                // searchDevices runs on the calling thread. The device list is then shown through
                // CastController on the UI thread together with arg, which may be null.
                val devices = DlnaUtil.searchDevices(activity)
                activity.runOnUiThread { CastController.showList(activity, arg as String?, devices) }
            }

            5 -> {
                (target as NovelApi.ResponseCallback<*>).onSuccess(arg as String?)
            }

            7 -> {
                // The callback may be null. It is not invoked here but passed to the progress and
                // completion tasks posted to the main thread.
                val callback = arg as ApkScannerActivity.ScanCallback?
                val executor: ExecutorService = ThreadUtil.executor
                val context = target as Context
                // Receives only APKs whose archive info parsed. Rows dropped for Android/data
                // paths or for parse failures never reach this list.
                val items: MutableList<ThreadUtil.Item?> = ArrayList()
                val pm: PackageManager = context.packageManager

                try {
                    val projection: Array<String?> = arrayOf<String?>(
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.SIZE
                    )
                    // Matches rows whose path ends in .apk (SQLite LIKE ignores ASCII case, so
                    // .APK also matches) or whose MIME type equals the package-archive type bound
                    // to the single placeholder.
                    val selection: String? =
                        MediaStore.Files.FileColumns.DATA + " LIKE '%.apk' OR " +
                                MediaStore.Files.FileColumns.MIME_TYPE + " = ?"
                    val selectionArgs: Array<String?> =
                        arrayOf<String?>("application/vnd.android.package-archive")
                    // The query may return a null cursor, which the block checks. use closes a
                    // non-null cursor even when an exception escapes.
                    context.getContentResolver().query(
                        MediaStore.Files.getContentUri("external"),
                        projection,
                        selection,
                        selectionArgs,
                        null as String?
                    ).use { cursor ->
                        if (cursor != null) {
                            // getColumnIndexOrThrow throws if a column is missing. The outer catch
                            // then ends the scan before any row is read.
                            val dataIndex: Int =
                                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                            val nameIndex: Int =
                                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                            val sizeIndex: Int =
                                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)

                            while (cursor.moveToNext()) {
                                val path: String? = cursor.getString(dataIndex)
                                val name: String? = cursor.getString(nameIndex)
                                val size: Long = cursor.getLong(sizeIndex)

                                // 过滤掉 Android/data 目录下的文件
                                if (path != null && path.contains("Android/data", false)) {
                                    continue
                                }

                                val item: ThreadUtil.Item = ThreadUtil.Item()
                                item.url = path
                                item.title = name
                                item.note = Formatter.formatShortFileSize(context, size)

                                // 解析 APK 信息
                                try {
                                    // getPackageArchiveInfo returns null for a file that is not a
                                    // valid package, and that row is silently skipped.
                                    val info: PackageInfo? = pm.getPackageArchiveInfo(
                                        path!!, PackageManager.GET_ACTIVITIES
                                    )
                                    if (info != null) {
                                        // A missing ApplicationInfo makes !! throw, and the inner
                                        // catch swallows the exception, skipping the file.
                                        val appInfo: ApplicationInfo = info.applicationInfo!!
                                        // 针对未安装 APK 的路径修复
                                        appInfo.sourceDir = path
                                        // Both source paths must point at the archive, so that
                                        // loadLabel and loadIcon can read resources from an
                                        // uninstalled package file.
                                        appInfo.publicSourceDir = path

                                        // 获取应用名称
                                        item.subtitle = appInfo.loadLabel(pm).toString()
                                        // 获取版本号
                                        item.tag = info.versionName
                                        // 获取图标
                                        item.icon = appInfo.loadIcon(pm)

                                        // Progress is posted once per accepted APK with the
                                        // running count. For example, the third APK that parses
                                        // posts 3, however many rows were skipped before it.
                                        items.add(item)
                                        // The count is copied into a local so the posted task
                                        // carries this moment's value rather than reading the
                                        // growing list later.
                                        val currentCount = items.size
                                        ThreadUtil.mainHandler.post(
                                            ScanProgressTask(
                                                currentCount,
                                                0,
                                                callback
                                            )
                                        ) // 立即上报进度
                                    }
                                } catch (e: Exception) {
                                    // 忽略解析失败的坏 APK
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 打印错误
                    e.printStackTrace()
                }

                // Posted after the try/catch, so the completion task runs even when the query
                // failed, receiving whatever list was built, possibly empty.
                ThreadUtil.mainHandler.post(
                    ActionRunnable(
                        13,
                        callback,
                        items
                    )
                )
            }

            8 -> {
                (target as app.dispatch.TextHandler).handle(arg as String, true)
            }

            9 -> {
                val handler = ImageSaver.handler
                val context = target as Context
                // A toast needs a Looper thread, so this branch is expected to run on the main
                // thread.
                Toast.makeText(context, "图片无效", Toast.LENGTH_SHORT).show()
                // The listener is optional. onFailed is called after the toast, and only when a
                // listener was supplied.
                if (arg as ImageSaver.ImageSaveListener? != null) {
                    arg.onFailed()
                }
            }

            10 -> {
                val executor = AsyncHelper.backgroundExecutor
                val json = arg as String?
                val holder = target as DeviceRankCallback
                val fragment = holder.fragment
                val binding = fragment.getBinding()
                // The refresh indicator stops before parsing, so it ends even when the JSON is
                // malformed and the catch below runs.
                binding.srl.finishRefresh()
                try {
                    val list = GsonFactory.getSingletonGson()
                        .fromJson<ArrayList<Any?>?>(
                            json,
                            MapListTypeToken().getType()
                        )
                    // Gson returns null for a null or empty JSON string. That becomes an empty
                    // list, so the adapter is still replaced and the old rows are cleared.
                    val newData = if (list != null) list else ArrayList()
                    // The transition must begin before the adapter swap, so that the layout change
                    // it records is animated.
                    TransitionManager.beginDelayedTransition(
                        fragment.getBinding().rv,
                        AutoTransition()
                    )

                    // A fresh adapter replaces the previous one instead of updating it in place.
                    fragment.getBinding().rv.setAdapter(
                        BindingItemAdapter(4, newData)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            11 -> {
                val executor = RankScraper.executor
                val json = arg as String
                val binding = (target as OilPriceCallback).fragment.getBinding()
                // arg must be a non-null String here, or the cast throws before the refresh
                // indicator is stopped.
                binding.srl.finishRefresh()
            }

            12 -> {
                // Here target carries the data and arg the callback, the reverse of most branches.
                // A null target is reported to onError as a failed network request.
                val callback = arg as TranslationCallback
                val data = target as String?
                if (data != null) {
                    callback.onSuccess(data)
                } else {
                    callback.onError("网络请求失败，未获取到数据")
                }
            }

            22 -> {
                // A null drawable is passed to the button as is. The button itself must be
                // non-null, and this runs where views may be touched.
                val icon = arg as Drawable?
                val button: MaterialButton? = target as MaterialButton?
                button!!.icon = icon
            }

            24 -> {
                val resultUri: Uri? = arg as Uri?

                val callActivity = target as CallActivity

                try {
                    // decodeFile returns null for a missing or non-image file. The !! turns that,
                    // and a null Uri, into an exception caught below, so nothing is posted to the
                    // activity.
                    val bitmap = BitmapFactory.decodeFile(resultUri!!.getPath())!!
                    // 确保 bitmap 是可编辑的格式
                    val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

                    // Decoding and copying stay on the calling thread; only the finished mutable
                    // copy is delivered to the activity on the UI thread.
                    callActivity.runOnUiThread(ChapterLoadCallback(24, callActivity, mutableBitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            25 -> {
                val fileName = arg as String

                val activity = target as ExtractAudioActivity
                try {
                    val audioPath: String = activity.audioPath!!

                    // For example, fileName song.m4a yields the external storage path, then
                    // Download, then the app's download directory name, then 音乐/song.m4a.
                    val outputFileName =
                        (FileUtils.getExternalStoragePath() + "/Download/" + activity.getString(R.string.app_name_download_dir) + "/音乐" + "/" + fileName)
                    val success = com.velmetra.libs.media.MediaUtils.extractTrack(audioPath, outputFileName)

                    // Only a successful extraction is registered with the media scanner, whose
                    // listener is given fileName. A false result ends silently.
                    if (success) {
                        MediaScannerConnection.scanFile(
                            activity.getContext(),
                            arrayOf<String?>(outputFileName),
                            null,
                            MediaScanCompletedListener(activity, fileName)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            26 -> {
                val sourceFile = arg as File?

                val activity = target as PhotoViewActivity?

                // 1. 获取图片类型
                val options = BitmapFactory.Options()
                // Reads only the image header, filling outMimeType without decoding pixels. An
                // unrecognised file leaves it null, and the save falls back to image/jpeg.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(sourceFile!!.getAbsolutePath(), options)
                var mimeType = options.outMimeType
                if (mimeType == null) mimeType = "image/jpeg"

                // 2. 设置文件名和后缀
                val fileName = "ToolBox_" + System.currentTimeMillis()
                var extension = ".jpg"
                // GIF and PNG keep their own extensions and every other type gets .jpg. For
                // example, image/webp is saved as ToolBox_ plus the millisecond time plus .jpg,
                // with MIME image/webp.
                if ("image/gif".equals(mimeType, ignoreCase = true)) {
                    extension = ".gif"
                } else if ("image/png".equals(mimeType, ignoreCase = true)) {
                    extension = ".png"
                }

                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + extension)
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)

                // 3. API 29+ 使用 RELATIVE_PATH
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and later the row goes under Pictures/ToolBox and is marked
                    // pending, which hides it from other apps until its bytes are written.
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/ToolBox"
                    )
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val resolver = activity!!.getContentResolver()
                // insert returns null when the provider rejects the row, which leads to the
                // failure toast at the end.
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                if (uri != null) {
                    var success = false
                    val fis: FileInputStream

                    try {
                        fis = FileInputStream(sourceFile)
                        fis.use { input ->
                            resolver.openOutputStream(uri) /* OutputStream */.use { os ->
                                if (os == null) return@use

                                // Copies in 4 KB chunks until read returns -1. Only the bytes
                                // actually read are written each time, so a short final chunk is
                                // written exactly.
                                val buffer: ByteArray = ByteArray(4 * 1024)
                                var read: Int
                                while ((fis.read(buffer).also { read = it }) != -1) {
                                    os.write(buffer, 0, read)
                                }
                                os.flush()
                                success = true
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        success = false
                        // 如果失败，清理 MediaStore 中的占位符
                        resolver.delete(uri, null, null)
                    }

                    // 4. API 29+ 标记完成
                    if (success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // values is reused and cleared, so the update changes only IS_PENDING and
                        // publishes the finished image.
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                    }

                    if (success) {
                        Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, "保存失败，请重试", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "保存失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }

            27 -> {
                val bitmap = arg as Bitmap

                val activity = target as QrCodeActivity
                // Decoding runs on this thread, and the result is handed to the activity on the UI
                // thread.
                val result = QrDecoder.decode(bitmap)
                activity.runOnUiThread(ChapterLoadCallback(26, activity, result))
            }

            28 -> {
                val e = arg as Exception
                val callback = target as SupportActivity.LoginCallback
                // 隐藏 Loading
                val loadingDialog = DialogHelper2.loadingDialog
                // The shared loading dialog may already be gone, so it is dismissed only when
                // present.
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }

                val activity = callback.owner.getContext()
                // The message may be null. In that case the copy callback receives an empty
                // string.
                val msg = e.message
                // 显示错误提示框，带复制功能
                DialogHelper.showDialog(
                    activity, "登录失败", msg,
                    "复制", "取消", CopyDialogCallback(activity, msg ?: "")
                )
            }

            else -> {
                // Every kind without its own branch lands here, so target must be a PointsTask and
                // arg a non-null UserActivity.
                val task = target as UserActivity.PointsTask
                val points: Int = task.points
                val exp: Int = task.exp
                val activity = arg as UserActivity?
                val tvPoints: View? = activity!!.findViewById<View?>(
                    activity.getResources().getIdentifier("tv_points", "id", activity.getPackageName())
                )
                // The views are looked up by resource name at runtime. When no view is found, that
                // value is simply not shown, and the same holds for tv_exp below.
                if (tvPoints != null) {
                    (tvPoints as TextView).setText(Integer.toString(points))
                }

                val tvExp: View? = activity.findViewById<View?>(
                    activity.getResources().getIdentifier("tv_exp", "id", activity.getPackageName())
                )
                if (tvExp != null) {
                    (tvExp as TextView).setText(Integer.toString(exp))
                }
            }
        }
    }
}
