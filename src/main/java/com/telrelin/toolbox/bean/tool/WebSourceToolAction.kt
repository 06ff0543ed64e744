/*
 * Asks for a page link in an edit dialog and opens WebCodeActivity with it, rejecting empty input
 * with a toast.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.support.EditDialog

import com.telrelin.toolbox.activity.WebCodeActivity

class WebSourceToolAction : ToolAction {
    override fun execute(context: Context) {
        EditDialog.showEditDialog(context, "网页源码获取", "请输入网页链接", null, "", "获取", object : EditDialog.Callback {
            override fun onPositiveClick(alertDialog: AlertDialog, str: String) {
                // Only exactly empty input is rejected; the text is not checked as a URL, and the
                // dialog stays open after the toast.
                if (str.isEmpty()) {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    alertDialog.dismiss()
                    // The link is passed unchanged under the extra key url, which the receiving
                    // activity has to read by that name.
                    context.startActivity(Intent(context, WebCodeActivity::class.java).putExtra("url", str))
                }
            }

            override fun onNegativeClick(alertDialog: AlertDialog) {
                alertDialog.dismiss()
            }
        })
    }
}
