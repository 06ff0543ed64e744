/*
 * A dialog callback whose positive button copies text to the clipboard as plain text, shows a
 * short toast and closes the dialog. The negative button only closes the dialog, and cancel does
 * nothing.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

class CopyDialogCallback(
    val context: Context,
    val text: String
) : DialogCallback {
    
    override fun onPositiveClick(dialog: AlertDialog) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text))
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    override fun onCancel(dialog: AlertDialog) {}
}
