/*
 * Submit handler for LoginActivity. It stops if account or password is empty. Otherwise it copies
 * accountNumber to account and password to phone. It then starts LoginRunnable on a new thread for
 * login, or LoginTask for registration when nickname is also filled, after copying nickname to the
 * activity's password.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.MutableState

class LoginSubmitAction(
    val activity: LoginActivity,
    val isRegister: Boolean,
    val accountNumber: MutableState<String>,
    val password: MutableState<String>,
    val nickname: MutableState<String>
): () -> Unit {
    override fun invoke() {
        if (accountNumber.value.isEmpty() || password.value.isEmpty()) return
        activity.account = accountNumber.value
        activity.phone = password.value
        
        if (!isRegister) {
            Thread(LoginRunnable(activity, 0)).start()
        } else {
            // 注册逻辑
            if (nickname.value.isNotEmpty()) {
                activity.password = nickname.value
                Thread(LoginTask(activity, 0)).start()
            }
        }
    }
}
