/*
 * Handles clicks for ColorPickerActivity, with behaviour fixed by the actionType given at
 * construction. A value of 0 goes back through the activity's back-press dispatcher. Any other
 * value copies the text of binding.tv4 to the clipboard and shows a short confirmation toast.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class ColorPickerClickListener(
    val activity: ColorPickerActivity,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // first.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val clipboard = activity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("clipboard", activity.binding.tv4.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
