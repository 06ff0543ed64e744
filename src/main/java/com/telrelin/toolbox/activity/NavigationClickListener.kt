package com.telrelin.toolbox.activity

import android.view.View
import app.support.AuthClient
import app.support.EditDialog

class NavigationClickListener(
    val activity: UserActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            else -> {
                // Creates the shared AuthClient on first use so the !! below cannot fail. The
                // dialog is prefilled with getUsername().
                if (AuthClient.instance == null) {
                    AuthClient.instance = AuthClient()
                }
                val g = AuthClient.instance!!
                EditDialog.showEditDialog(activity, "修改个人简介",
                    "请输入个人简介", "如 热爱生活",
                    g.getUsername(), "确定",
                    SecondaryEditListener(activity))
            }
        }
    }
}
