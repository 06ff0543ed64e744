/*
 * After a media scan finishes, it broadcasts a scan-file intent carrying the returned Uri and
 * dismisses the shared loading dialog if one is showing. It then posts an ActionRunnable with code
 * 26, the activity and the stored path to the UI thread.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import app.dispatch.ActionRunnable
import app.support.DialogHelper2.CommonUtils

class MediaScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    val activity: ExtractAudioActivity
    val path: String

    constructor(activity: ExtractAudioActivity, path: String) : super() {
        this.activity = activity
        this.path = path
    }

    override fun onScanCompleted(scannedPath: String, uri: Uri?) {
        val intent=Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // The Uri can be null, and the intent is then sent with no data.
        intent.setData(uri)
        this.activity.getContext().sendBroadcast(intent)
        val loadingDialog = CommonUtils.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss()
        }
        this.activity.runOnUiThread(ActionRunnable(26, activity, path))
    }
}
