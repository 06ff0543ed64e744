/*
 * Works through the shared AuthClient singleton, creating it on first use if none exists. Then it
 * either opens the nickname dialog, prefilled with the client's current nickname, or clears the
 * client's preferences and moves to the login screen.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.widget.Toast
import android.view.View

import app.support.AuthClient
import app.support.EditDialog

/**
 * 用户页点击事件 Listener
 *
 * mode=0: 修改昵称 → 弹出编辑对话框
 * 其他: 退出登录 → 清除 SharedPreferences、Toast 提示、跳转登录页
 *
 * @param mode 0=修改昵称 其他=退出登录
 */
class UserClickListener(
    val activity: UserActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AuthClient.instance == null) {
            AuthClient.instance = AuthClient()
        }
        val client = AuthClient.instance!!
        when (mode) {
            0 -> { // 修改昵称
                EditDialog.show(
                    activity,
                    "修改昵称",
                    "请输入新昵称",
                    "昵称长度2-20个字符",
                    client.getNickname(),
                    "确定",
                    PrimaryEditListener(activity)
                )
            }
            else -> { // 退出登录
                // If prefs is null, nothing is cleared, but the toast and the move to the login
                // screen still happen. clear() removes every key in that preferences file, and
                // apply() writes the change asynchronously.
                val editor = client.prefs?.edit()
                editor?.clear()
                editor?.apply()
                Toast.makeText(activity, "已退出登录", Toast.LENGTH_SHORT).show()
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                // finish() removes the user screen, so pressing back from the login screen does
                // not return to it.
                activity.finish()
            }
        }
    }
}
