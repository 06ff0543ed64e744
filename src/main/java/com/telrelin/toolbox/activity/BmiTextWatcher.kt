/*
 * Keeps the BMI button enabled only while both input fields hold non-blank text, re-checking after
 * every edit to a field this watcher is attached to.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextUtils

class BmiTextWatcher(val bmiActivity: BmiActivity) : BmiActivity.TextWatcherAdapter() {

    public override fun afterTextChanged(editable: Editable) {
        val binding = bmiActivity.binding
        // Trimming first means a field holding only spaces counts as empty.
        val bothFilled = !TextUtils.isEmpty(binding.textInputEditText.text.toString().trim()) && !TextUtils.isEmpty(binding.textInputEditText1.text.toString().trim())
        // 根据输入内容修改按钮可点击状态
        binding.button.isEnabled = bothFilled
    }
}
