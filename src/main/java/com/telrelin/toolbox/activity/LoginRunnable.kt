/*
 * Runs one of two login steps chosen by rid. With 0 it calls AuthClient.login and posts the
 * outcome back with runOnUiThread. Any other value shows a success toast and closes LoginActivity.
 */
package com.telrelin.toolbox.activity

import android.widget.Toast

import app.support.AuthClient
import app.dispatch.TaskRunner2

class LoginRunnable(@JvmField val activity: LoginActivity, @JvmField val rid: Int) : Runnable {

    override fun run() {
        val qVal = activity
        when (rid) {
            0 -> {
                val tag = qVal
                try {
                    // A null loginInfo, account or phone throws here. Like a failed login, that
                    // lands in the catch, which posts LoginTask on the UI thread.
                    tag.loginInfo!!
                    val vPhone = tag.account!!
                    val vCode = tag.phone!!
                    val response = AuthClient.login(vPhone, vCode)
                    tag.runOnUiThread(TaskRunner2(24, tag, response))
                } catch (e: Exception) {
                    tag.runOnUiThread(LoginTask(tag, 1))
                }
            }
            else -> {
                val tag = qVal
                Toast.makeText(tag, "登录成功", Toast.LENGTH_SHORT).show()
                tag.finish()
            }
        }
    }
}
