/*
 * Each call starts DelayedStateUpdater on a new thread, but only when the sign-in sheet is open
 * and the user is logged in. Otherwise it does nothing.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 签到状态效果：签到面板打开且用户已登录时，在后台线程运行 DelayedStateUpdater。
 */
fun signinStateEffect(
    signinSheetOpen: MutableState<Boolean>,
    user: MutableState<UserInfoState>,
    context: Context,
    signinState: MutableState<SigninState>
) {
    if (signinSheetOpen.value && user.value.loggedIn) {
        Thread(DelayedStateUpdater(context, signinState)).start()
    }
}
