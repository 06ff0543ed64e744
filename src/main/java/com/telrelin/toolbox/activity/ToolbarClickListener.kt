/*
 * Handles two toolbar buttons by mode: 0 goes back through the back-press dispatcher, and any
 * other value shares the text field's current text as plain text.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

class ToolbarClickListener(
    val activity: Base64Activity,
    val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            val context = activity.context
            val text = activity.binding.text.text.toString()
            // Wrapping in a chooser makes the user pick the target app each time; an empty field
            // still shares an empty string.
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", text)
            intent.putExtra("android.intent.extra.SUBJECT", "分享标题")
            context.startActivity(Intent.createChooser(intent, "分享到"))
        }
    }
}
