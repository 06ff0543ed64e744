/*
 * Hands signinState to a DispatchRunnable on a new thread when the user is logged in, and
 * otherwise resets it directly.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.DispatchRunnable

internal fun HomeSigninEffect(user: MutableState<UserInfoState>, context: Context, signinState: MutableState<SigninState>) {
    if (user.value.loggedIn) {
        val thread = Thread(DispatchRunnable(context, signinState))
        thread.start()
    } else {
        signinState.value = SigninState(0, 0, 0, false)
    }
}
