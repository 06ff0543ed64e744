/*
 * Handles ImageUrlActivity clicks by mode: 0 performs a back press through the dispatcher, and any
 * other value copies the trimmed text field and shows a toast, but only when that text is not
 * empty.
 */
package com.telrelin.toolbox.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.velmetra.libs.media2.ClipboardUtils

class ImageUrlClickListener(val activity: ImageUrlActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val url = activity.binding.text.getText().toString().trim()
                if (!TextUtils.isEmpty(url)) {
                    ClipboardUtils.copyToClipboard(activity.context, url)
                    Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
