/*
 * Writes the running count of found APK files into the scanning activity's loading text. A null
 * callback, or an activity that is finishing or destroyed, makes it do nothing.
 */
package app.support

import com.telrelin.toolbox.activity.ApkScannerActivity

/**
 * 扫描进度（kind 0：安装包查找）：在主线程把已找到的数量写到加载提示里。
 */
class ScanProgressTask(val count: Int, val kind: Int, val callback: Any?) : Runnable {
    override fun run() {
        val scanCallback = callback as ApkScannerActivity.ScanCallback? ?: return
        val activity = scanCallback.`this$0`
        if (activity.isFinishing || activity.isDestroyed) return
        activity.getBinding().text.text = "正在全盘检索 APK 文件，已找到 $count 个"
    }
}
