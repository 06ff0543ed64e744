/*
 * Handles the three buttons of a dialog about one scanned APK item. Neutral copies the item's url
 * to the clipboard and shows a short toast, positive opens the url through DialogHelper2.openFile,
 * and negative only closes the dialog. Each handler dismisses the dialog before it does anything
 * else.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.support.DialogCallback
import app.support.DialogHelper2
import app.support.ThreadUtil

class ApkScannerDialogListener(val activity: ApkScannerActivity,
                               val apkItem: ThreadUtil.Item
) : DialogCallback {

    override fun onNeutralClick(dialog: AlertDialog) {
        dialog.dismiss()
        with(activity) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("clipboard", apkItem.url)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        // The url must be non-null here, since the !! throws otherwise, and by then the dialog is
        // already gone.
        DialogHelper2.openFile(activity.context, apkItem.url!!)
    }

    override fun onNegativeClick(dialog: AlertDialog) = dialog.dismiss()

}
