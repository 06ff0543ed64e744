/*
 * Runs one click action chosen by the action code. Code 0 signs the user out: it clears the
 * AuthClient preferences, shows a toast and replaces state with the value from
 * ComposeScreens.loadUserInfo(). Any other code treats state as a URL string and opens it with an
 * ACTION_VIEW intent.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.support.AuthClient

/**
 * Click action. Action 0 clears the saved preferences and resets the user state;
 * any other action opens the URL held in the state in a browser.
 */
class ActionClick(
    val action: Int,
    val context: Context,
    val state: MutableState<Any?>,
) : () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // AuthClient.instance is created and stored on first use. If prefs is null,
                // nothing is cleared, but the toast and the state reset still happen.
                val authClient: AuthClient = AuthClient.instance ?: AuthClient().also { AuthClient.instance = it }
                authClient.prefs?.edit()?.also { it.clear(); it.apply() }
                Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show()
                val userInfo: UserInfo = ComposeScreens.loadUserInfo()
                state.value = userInfo
            }
            else -> {
                // Any code other than 0 requires state.value to be a String; an empty string shows
                // a toast instead of launching anything.
                val url = state.value as String
                if (url.isEmpty()) {
                    Toast.makeText(context, "暂无播放链接", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        // The Activity cast sits inside the try, so a non-Activity context ends in
                        // the failure toast, just as a launch failure does.
                        val activity = context as Activity
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.value as String)))
                    } catch (ex: Exception) {
                        Toast.makeText(context, "无法打开浏览器", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return Unit
    }
}
