/*
 * A confirmed non-empty value starts UserUpdateTask on a new thread with 1 as its last argument.
 * Empty input does nothing here, and cancel dismisses the dialog.
 */
package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import app.support.EditDialog

class SecondaryEditListener(val activity: UserActivity) : EditDialog.Callback {
    override fun onPositiveClick(dialog: AlertDialog, value: String) {
        if (value.isNotEmpty()) {
            Thread(
                UserUpdateTask(
                    value,
                    activity,
                    activity,
                    dialog,
                    1
                )
            ).start()
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
