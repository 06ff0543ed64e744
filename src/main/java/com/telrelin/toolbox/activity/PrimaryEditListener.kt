/*
 * Confirming a non-empty value starts UserUpdateTask on a new thread with 0 as its last argument;
 * empty input is ignored and cancel dismisses the dialog.
 */
package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import app.support.EditDialog

class PrimaryEditListener(val activity: UserActivity) : EditDialog.Callback {
    override fun onPositiveClick(dialog: AlertDialog, value: String) {
        if (value.isNotEmpty()) {
            Thread(UserUpdateTask(value, activity, activity, dialog, 0)).start()
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
