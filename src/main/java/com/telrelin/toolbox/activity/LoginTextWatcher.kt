/*
 * Keeps the login button enabled only while both input fields hold non-blank text, checking again
 * after every edit.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextUtils

class LoginTextWatcher(activity: SupportActivity) : SupportActivity.SimpleTextWatcher() {
    val activity: SupportActivity

    init {
        this.activity = activity
    }

    override fun afterTextChanged(editable: Editable) {
        activity.binding.login.setEnabled(
            !TextUtils.isEmpty(
                activity.binding.textInputEditText1.getText().toString().trim()
            )
                    && !TextUtils.isEmpty(
                activity.binding.textInputEditText2.getText().toString().trim()
            )
        )
    }
}
