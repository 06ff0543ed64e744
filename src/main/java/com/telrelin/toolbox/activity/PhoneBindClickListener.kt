/*
 * Checks the phone binding dialog's inputs. When both pass, starts UserUpdateTask on a new thread
 * with the phone number, the dialog and code 0.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.R

class PhoneBindClickListener(
    val dialogView: View,
    val activity: UserActivity?,
    val dialog: AlertDialog,
    val userActivity: UserActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val etPhone = dialogView.findViewById<EditText>(R.id.et_phone)
        val etCode = dialogView.findViewById<EditText>(R.id.et_code)
        val phone = etPhone.text.toString()
        val code = etCode.text.toString()
        // Only the length is checked, so any 11 characters pass, including ones that are not
        // digits.
        if (phone.length != 11) {
            // When the nullable activity is null, the toast is skipped but the method still
            // returns, so no task starts.
            if (activity != null) {
                Toast.makeText(activity, "请输入11位手机号", Toast.LENGTH_LONG).show()
            }
            return
        }
        if (code.isEmpty()) {
            if (activity != null) {
                Toast.makeText(activity, "请输入验证码", Toast.LENGTH_LONG).show()
            }
            return
        }

        Thread(UserUpdateTask(phone, activity, userActivity, dialog, 0)).start()
    }
}
