/*
 * Starts the activity's PointsTask on a new thread when the watched text reaches exactly 11
 * characters. It starts once per time the text reaches that length: pending is set on start and
 * cleared by afterTextChanged when the length is anything else.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.telrelin.toolbox.R

class PhoneInputWatcher(
    private val dialogView: View,
    private val activity: UserActivity
) : TextWatcher {

    var pending = false

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Eleven characters make a complete phone number
        if (charSequence.length == 11 && !pending) {
            val code = (dialogView.findViewById<View>(R.id.et_code) as EditText).text.toString()
            Thread(activity.PointsTask()).start()
            pending = true
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // For example, typing an 11th digit starts one task, and deleting a digit then retyping it
        // starts another.
        if (editable.length != 11) pending = false
    }
}
