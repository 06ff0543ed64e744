/*
 * Replaces the user state's value with the result of ComposeScreens.loadUserInfo().
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState

fun loadUserCoroutine(user: MutableState<UserInfoState>) {
    user.value = ComposeScreens.loadUserInfo()
}
