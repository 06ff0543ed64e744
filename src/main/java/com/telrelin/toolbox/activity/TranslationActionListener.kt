/*
 * Handles the translation screen's buttons. Action 0 pastes clipboard text into the input. Any
 * other action rejects empty input with a toast; otherwise it shows a loading dialog and
 * translates on a new thread with the selected source and target codes, reporting to a
 * TranslationCallback.
 */
package com.telrelin.toolbox.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.velmetra.libs.media2.ClipboardUtils
import app.support.DialogHelper2

class TranslationActionListener(
    private val activity: TranslationActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // 粘贴
                activity.binding.textInputEditText.setText(ClipboardUtils.getClipboardText(activity.context))
            }
            else -> { // 发送
                if (TextUtils.isEmpty(activity.binding.textInputEditText.text)) {
                    Toast.makeText(activity.context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    DialogHelper2.showLoadingDialog(activity.context)

                    // Text and language codes are read on the UI thread before the thread starts,
                    // so the background work touches no views. The source index selects from
                    // allLanguageCodes and the target index from the separate targetLanguageCodes
                    // list.
                    val translator = activity.translator!!
                    val text = activity.binding.textInputEditText.text.toString()
                    val sourceCode = activity.allLanguageCodes[activity.sourceIndex]
                    val targetCode = activity.targetLanguageCodes[activity.targetIndex]
                    val callback = com.telrelin.toolbox.activity.TranslationCallback(activity)
                    // Translate on a background thread
                    Thread { translator.translate(text, sourceCode, targetCode, callback) }.start()
                }
            }
        }
    }

}
