/*
 * Click handler for the Morse screen: mode 0 acts as back, and any other mode shares the current
 * text as plain text through the system chooser.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

class MorseClickListener(
    private val activity: MorseCodeActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.context.apply {
                val textToShare = activity.binding.text.text.toString()

                // ACTION_SEND with type text/plain lets any app that accepts shared text appear in
                // the chooser; the subject extra is fixed.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, textToShare)
                    putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                    type = "text/plain" // 分享的数据类型，此处为纯文本
                }

                // 创建并启动选择分享目标的 Intent
                val shareIntent = Intent.createChooser(sendIntent, "分享到")
                startActivity(shareIntent)
            }
        }
    }
}
