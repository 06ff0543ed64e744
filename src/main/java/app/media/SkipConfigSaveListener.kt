/*
 * Saves the intro and outro skip seconds typed into a dialog to the skip_config preferences under
 * intro_seconds and outro_seconds.
 */
package app.media

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText

class SkipConfigSaveListener(
    private val introInput: TextInputEditText,
    private val context: Context,
    private val outroInput: TextInputEditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intro: Int
        try {
            // Text is trimmed before parsing, so " 90 " saves 90 and negative numbers are taken as
            // typed; blank or non-integer text shows a toast and returns before anything is
            // written.
            intro = introInput.text.toString().trim().toInt()
        } catch (e: NumberFormatException) {
            Toast.makeText(context, "请输入有效数字", Toast.LENGTH_SHORT).show()
            return
        }
        val outro: Int
        try {
            outro = outroInput.text.toString().trim().toInt()
        } catch (e: NumberFormatException) {
            Toast.makeText(context, "请输入有效数字", Toast.LENGTH_SHORT).show()
            return
        }
        // Both values go into one edit, so after a bad field neither is saved; apply writes to
        // disk asynchronously.
        context.getSharedPreferences("skip_config", android.content.Context.MODE_PRIVATE)
            .edit()
            .putInt("intro_seconds", intro)
            .putInt("outro_seconds", outro)
            .apply()
        android.widget.Toast.makeText(context, "已保存跳过设置", android.widget.Toast.LENGTH_SHORT).show()
    }
}
