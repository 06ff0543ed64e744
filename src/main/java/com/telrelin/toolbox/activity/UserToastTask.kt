/*
 * Shows a fixed failure toast on the user screen: mode 0 for a password change, 1 for sync, and
 * any other value for a nickname change, which is skipped when activity is null.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.widget.Toast

//Toast线程
class UserToastTask(private val activity: UserActivity?, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> Toast.makeText(activity, "密码修改失败，请联系开发者或管理员", Toast.LENGTH_SHORT).show()
            1 -> Toast.makeText(activity as Context, "同步失败：发生异常", Toast.LENGTH_LONG).show()
            else -> activity?.let { Toast.makeText(it, "昵称修改失败，请重试", Toast.LENGTH_LONG).show() }
        }
    }
}
