/*
 * Asks for a keyword in an edit dialog and opens MovieNewActivity with it, rejecting empty input
 * with a toast.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.support.EditDialog

import com.telrelin.toolbox.activity.MovieNewActivity

class MovieSearchToolAction : ToolAction {
    override fun execute(context: Context) {
        EditDialog.showEditDialog(context, "影视搜索", "请输入关键字搜索", null, "", "搜索", object : EditDialog.Callback {
            override fun onPositiveClick(alertDialog: AlertDialog, str: String) {
                // Only an exactly empty string is rejected; whitespace passes, and after the toast
                // the dialog stays open.
                if (str.isEmpty()) {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    alertDialog.dismiss()
                    // The keyword travels under the extra key search_keyword, which the receiving
                    // activity has to read by that name.
                    context.startActivity(Intent(context, MovieNewActivity::class.java).putExtra("search_keyword", str))
                }
            }

            override fun onNegativeClick(alertDialog: AlertDialog) {
                alertDialog.dismiss()
            }
        })
    }
}
