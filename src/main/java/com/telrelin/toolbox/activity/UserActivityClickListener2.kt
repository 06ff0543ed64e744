/*
 * Two click actions on the user screen. Action 0 opens an edit dialog for the birthday, prefilled
 * from AuthClient, with TertiaryEditListener handling the result. Any other action builds a
 * change-password dialog from dialog_change_pwd, shows it, and then attaches its own button
 * handlers.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.view.View

import app.support.AuthClient
import app.support.EditDialog
import com.telrelin.toolbox.R
import dialog.AlertDialogBuilder
import app.reader.ui.DialogClickListener
import com.telrelin.toolbox.activity.DialogDismissClickListener

class UserActivityClickListener2(val activity: UserActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Creates the shared AuthClient when none exists, so the !! on the next line
                // cannot fail.
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                val client = AuthClient.instance!!
                val birthday = client.getBirthday()
                EditDialog.show(
                    activity,
                    "修改生日",
                    "请输入生日",
                    "如 2000-01-01",
                    birthday,
                    "确定",
                    TertiaryEditListener(activity)
                )
            }
            else -> {
                val hostActivity: Activity = activity
                val view = hostActivity.layoutInflater.inflate(R.layout.dialog_change_pwd, null)
                val builder = AlertDialogBuilder(hostActivity, 0)
                builder.setTitle("修改密码")
                builder.setView(view)
                // The buttons get null listeners at first. Their real handlers are attached once
                // the dialog is shown.
                builder.setPositiveButton("确定", null)
                builder.setNegativeButton("取消", null)
                val dialog = builder.create()
                dialog.show()
                // 按钮点击时自行处理，避免对话框被自动关闭
                val positiveButton = dialog.getButton(-1)
                if (positiveButton != null) {
                    // The handler receives the inflated view, the host activity and the dialog.
                    positiveButton.setOnClickListener(DialogClickListener(view, hostActivity, dialog, 2))
                }
                val negativeButton = dialog.getButton(-2)
                if (negativeButton != null) {
                    // The cancel button gets DialogDismissClickListener for this dialog.
                    negativeButton.setOnClickListener(DialogDismissClickListener(dialog, 1))
                }
            }
        }
    }
}
