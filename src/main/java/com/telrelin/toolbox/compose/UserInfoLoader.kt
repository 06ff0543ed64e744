/*
 * Fills a user info state by getting a token from a shared auth client, created on first use, and
 * fetching the profile on a new thread.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.support.AuthClient

private class UserInfoLoader(
    private val userState: MutableState<UserInfoState?>
) {
    private var user by userState

    suspend fun load() {
        if (AuthClient.instance == null) {
            AuthClient.instance = AuthClient()
        }
        val client = AuthClient.instance!!
        // Without a token, the state keeps its old value.
        val token = client.getAccessToken() ?: return
        // load returns before the fetch finishes, and a null response clears the state.
        Thread {
            val data = client.fetchUserInfo(token)
            user = if (data != null) {
                UserInfoState(
                    avatarUrl = data.avatarUrl,
                    username = data.username,
                    phone = data.phone,
                    email = data.email
                )
            } else null
        }.start()
    }
}
