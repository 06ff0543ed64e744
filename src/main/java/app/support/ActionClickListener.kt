/*
 * Handles a button click in one of two ways, picked by mode. Mode 0 reads an edit dialog's text
 * and hands it, with the dialog, to the callback. Any other mode queues an APK download and shows
 * a snackbar that points to the download list. The three untyped slots are cast differently in
 * each mode, so callers must pass objects that match the mode.
 */
package app.support

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.click.ClickDispatcher
import com.google.android.material.snackbar.Snackbar
import com.velmetra.libs.media2.DownloadUtils
import com.telrelin.toolbox.activity.ApkDetailActivity
import com.telrelin.toolbox.databinding.DialogEditBinding

/**
 * 点击监听：模式 0 为编辑弹窗的确定按钮，其他模式为安装包下载按钮。
 */
class ActionClickListener(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * 按钮的点击回调。
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // 确定按钮：获取输入文本并回调
                val b = first as DialogEditBinding
                val dlg = second as AlertDialog
                val cb = target as EditDialog.Callback?
                cb?.onPositiveClick(dlg, b.textInputEditText.text.toString())
            }
            else -> {
                // 下载安装包：加入下载列表并提示
                val urlData = first as HashMap<String, Any>
                val params = second as HashMap<String, Any>
                val callback = target as ApkDetailActivity.DetailResponseCallback
                val downloadUrl = urlData["url"].toString()
                // The file name is "<apptitle>-<appversion>.apk", e.g. apptitle Foo and appversion
                // 1.2 give Foo-1.2.apk; a missing key prints as null.
                val fileName = "${params["apptitle"]}-${params["appversion"]}.apk"
                DownloadUtils.startM3u8Download(
                    callback.activity.context,
                    downloadUrl, fileName, "软件",
                    params["applogo"].toString()
                )
                val snackbar = Snackbar.make(
                    callback.activity.binding.root,
                    "已添加到下载列表",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction("前往", ClickDispatcher(17, callback))
                // Anchoring keeps the snackbar above the activity's download view.
                snackbar.setAnchorView(callback.activity.binding.download)
                snackbar.show()
            }
        }
    }
}
