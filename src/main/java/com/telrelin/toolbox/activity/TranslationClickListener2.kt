/*
 * One listener class serves two TranslationActivity buttons, chosen by action: 0 swaps the source
 * and target languages, and any other value copies the binding's text to the clipboard and shows a
 * toast.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.Toast
import com.velmetra.libs.media2.ClipboardUtils

class TranslationClickListener2(
    val activity: TranslationActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Swap source and target language; the source list has "auto detect" at index 0
            0 -> {
                val sourceIndex = activity.sourceIndex
                // Index 0 has no matching target entry, so the swap is refused with a toast.
                if (sourceIndex == 0) {
                    Toast.makeText(activity.getContext(), "目标语言不能为自动检测", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The indices shift by one between the two lists; source 3 and target 5 become
                    // source 6 and target 2. The old source is kept in a local because sourceIndex
                    // is overwritten before targetIndex is set.
                    activity.sourceIndex = activity.targetIndex + 1
                    activity.targetIndex = sourceIndex - 1
                    activity.binding!!.leftText.setText(activity.allLanguageLabels[activity.sourceIndex])
                    activity.binding!!.rightText.setText(activity.targetLanguageLabels[activity.targetIndex])
                }
            }

            // Copy the text to the clipboard
            else -> {
                ClipboardUtils.copyToClipboard(
                    activity.getContext(),
                    activity.binding!!.text.getText().toString()
                )
                Toast.makeText(activity.getContext(), "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
