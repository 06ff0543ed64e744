/*
 * Handles the two buttons of the RC4 screen: kind 0 acts as back navigation, and any other kind
 * copies the current result text to the clipboard and confirms with a short toast.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.Toast

import com.velmetra.libs.media2.ClipboardUtils

class Rc4ClickHandler(val activity: Rc4Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.text.text.toString())
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }

        }
    }
}
