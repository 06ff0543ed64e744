/*
 * A text watcher shared by several tool screens, with mode choosing the screen. Modes 0 to 2
 * enable that screen's button only for non-blank input, and any other mode pushes the text into
 * the watermark view.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.telrelin.toolbox.base.BaseActivity

//通用输入监听器：输入框的监听器
class InputWatcher2(private val activity: BaseActivity<*>, private val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // The activity must be the class that the mode expects, or the cast throws. For example,
        // three spaces trim to empty and disable the button, while the watermark gets text
        // untrimmed.
        when (mode) {
            0 -> (activity as AbbreviationActivity).binding.let { it.button.isEnabled = if (TextUtils.isEmpty(s.toString().trim())) false else true }
            1 -> (activity as QrCodeActivity).binding.let { it.button.isEnabled = if (TextUtils.isEmpty(s.toString().trim())) false else true }
            2 -> (activity as Rc4Activity).binding.let { it.button.isEnabled = if (TextUtils.isEmpty(s.toString().trim())) false else true }
            else -> (activity as WatermarkActivity).binding.let { it.wv.setWatermarkText(s.toString()) }
        }
    }
}
