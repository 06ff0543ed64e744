/*
 * Handles two clicks on the number screen. Action 0 forwards a back press, and every other action
 * value shares the screen's current result text as plain text through the system chooser.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

class NumberClickListener(
    val activity: NumberActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // 调用系统分享
                val context = activity.context
                // The text is shared as shown, even when it is empty.
                val str = activity.binding.text.text.toString()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, str)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                context.startActivity(Intent.createChooser(shareIntent, "分享到"))
            }
        }
    }
}
