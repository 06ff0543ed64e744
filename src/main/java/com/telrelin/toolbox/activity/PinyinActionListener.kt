package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

/**
 * Pinyin screen buttons: action 0 goes back, any other action shares the converted text (the
 * result view) as plain text through the system chooser.
 */
class PinyinActionListener(val activity: PinyinActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, activity.getBinding().text.text.toString())
        activity.startActivity(Intent.createChooser(intent, "分享到"))
    }
}
