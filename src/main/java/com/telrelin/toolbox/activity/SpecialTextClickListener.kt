/*
 * Mode 0 forwards to the activity's back dispatcher. Any other mode shares the text view's current
 * contents as plain text through the system chooser.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

class SpecialTextClickListener(val activity: SpecialTextActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, activity.binding.text.text.toString())
                    putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                }
                // createChooser makes the system show the app list on each share instead of going
                // straight to a default handler.
                activity.context.startActivity(Intent.createChooser(shareIntent, "分享到"))
            }
        }
    }
}
