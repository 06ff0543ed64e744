/*
 * run picks the storage path by SDK level: a MediaStore Downloads row from Android 10 on, a direct
 * file copy before that. Every exception, including the !! checks on a null packageName or
 * sourceDir, becomes the failure message. The UI step runs either way, so the loading dialog is
 * always dismissed.
 */
package common

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.support.AppEntry
import app.support.DialogHelper2
import com.telrelin.toolbox.activity.AppManagerActivity
import java.io.File
import java.io.FileInputStream

/**
 * 提取 APK（kind 23）：把已安装应用的安装包复制到公共下载目录的 "<应用名>_<版本>.apk"，在工作线程运行；
 * 完成后在主线程关闭加载框并提示。
 */
class ConvertApk23(val kind: Int, val activity: AppManagerActivity, val entry: AppEntry) : Runnable {

    override fun run() {
        val message = try {
            val pm = activity.packageManager
            val version = pm.getPackageInfo(entry.packageName!!, 0).versionName
            // A slash would act as a path separator, so it becomes an underscore. For example, app
            // "A/B" at version "1.0" gives "A_B_1.0.apk".
            val name = "${entry.appName}_$version.apk".replace('/', '_')
            val source = File(entry.sourceDir!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.MIME_TYPE, "application/vnd.android.package-archive")
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val resolver = activity.contentResolver
                // insert gives null when no row can be made; the throw sends that case to the
                // failure message.
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("no download row")
                // A null stream fails at the !! and is caught below; use closes both streams even
                // when the copy fails.
                resolver.openOutputStream(uri).use { out ->
                    FileInputStream(source).use { it.copyTo(out!!) }
                }
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The result of mkdirs is not checked; if the folder still does not exist, copyTo
                // throws and the catch reports the failure.
                dir.mkdirs()
                // An earlier export with the same name is replaced.
                source.copyTo(File(dir, name), overwrite = true)
            }
            "已保存到下载目录：$name"
        } catch (e: Exception) {
            e.printStackTrace()
            "提取失败"
        }
        // The dialog and toast must be touched on the main thread; loadingDialog may be null,
        // hence the safe call.
        activity.runOnUiThread {
            DialogHelper2.loadingDialog?.dismiss()
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
