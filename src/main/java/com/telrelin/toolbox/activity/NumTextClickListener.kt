/*
 * Click handler for the number-to-text screen: mode 0 goes back, and any other mode copies
 * textInputEditText3 to the clipboard and confirms with a toast, even when the field is empty.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.Toast
import com.velmetra.libs.media2.ClipboardUtils

//数字变文字的点击监听器
class NumTextClickListener(
    private val activity: NumTextActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val textToCopy = activity.binding.textInputEditText3.text.toString()
                ClipboardUtils.copyToClipboard(activity.context, textToCopy)
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
