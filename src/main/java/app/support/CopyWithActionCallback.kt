/*
 * Behaves like the plain copy callback, except that the negative button also runs the given action
 * once the dialog is dismissed.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.velmetra.libs.network.StringNetworkRequest

class CopyWithActionCallback(
    val context: Context,
    val text: String,
    action: Runnable
) : DialogCallback {
    /**
     * The action must be a StringNetworkRequest, or construction throws ClassCastException.
     */
    val action = action as StringNetworkRequest
    override fun onPositiveClick(dialog: AlertDialog) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("clipboard", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            "复制成功",
            Toast.LENGTH_SHORT
        ).show()
        dialog.dismiss()
    }

    /**
     * The dialog is dismissed first, and then the action runs synchronously on the click's thread.
     */
    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
        (action as Runnable).run()
    }

    override fun onCancel(dialog: AlertDialog) {}
}
