package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import app.support.EditDialog

import com.telrelin.toolbox.activity.ProfileUpdateRunnable

/**
 * Empty input is ignored. Otherwise ProfileUpdateRunnable starts on a background thread with mode 1.
 */
class TertiaryEditListener(val activity: UserActivity) : EditDialog.Callback {
    override fun onPositiveClick(dialog: AlertDialog, value: String) {
        if (value.isNotEmpty()) {
            Thread(ProfileUpdateRunnable(value, activity, activity, dialog, 1)).start()
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
