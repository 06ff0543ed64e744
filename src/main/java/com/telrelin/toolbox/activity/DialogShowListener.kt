/*
 * Wires the dialog's buttons in onShow, because AlertDialog.getButton returns them only once the
 * dialog has been shown. The positive button gets an ActionClickListener for index with mode 2,
 * and the negative button gets a DialogDismissClickListener.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.menu.ActionClickListener

class DialogShowListener(
    val activity: DszbActivity,
    val dialog: AlertDialog,
    val index: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(ActionClickListener(activity, dialog, index, 2))

        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener(DialogDismissClickListener(dialog, 0))
    }
}
