/*
 * Reacts to every text change in an owning screen, with the action chosen by mode. Mode 0 rebuilds
 * a ColorImageActivity bitmap; 1 and any other value enable that screen's button only when the
 * text is not blank.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.telrelin.toolbox.base.BaseActivity

class InputWatcher(val owner: BaseActivity<*>, val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // The owner must be the class its mode expects, or the cast throws
                // ClassCastException.
                val colorImage = owner as ColorImageActivity
                colorImage.updateBitmap()
            }
            1 -> {
                val morse = owner as MorseCodeActivity
                // Trimming keeps the button disabled for input of spaces only, such as "  ".
                morse.binding.button.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }
            else -> {
                val pinyin = owner as PinyinActivity
                pinyin.binding.button.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }
        }
    }
}
