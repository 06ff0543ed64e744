package com.telrelin.toolbox.activity

import app.support.DialogHelper2

/**
 * Posted to the main thread by SupportActivity.LoginCallback.onLoginSuccess (kind 6) after the
 * user id and token were written to the "config" preferences: the screen takes both values, the
 * loading dialog that the login click opened is closed, and refreshState shows them and enables the
 * submit button.
 */
class SupportLoginSuccess(
    @JvmField val target: Any?,
    @JvmField val userId: String,
    @JvmField val token: String,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val activity = (target as SupportActivity.LoginCallback).owner
        DialogHelper2.loadingDialog?.dismiss()
        activity.userId = userId
        activity.token = token
        activity.refreshState()
    }
}
