package com.telrelin.toolbox.activity

import android.content.SharedPreferences
import app.support.AuthClient

// The account fields of the shared AuthClient under the property names that the user and login
// screens read and write (auth.accessToken, auth.nickname = ...): each hands on to the client's own
// getter, setter or preferences, so the screens keep their code as written.

var AuthClient.preferences: SharedPreferences?
    get() = prefs
    set(value) { prefs = value }

val AuthClient.accessToken: String?
    get() = getAccessToken()

val AuthClient.nickname: String?
    get() = getNickname()

val AuthClient.avatar: String?
    get() = getAvatar()

var AuthClient.username: String?
    get() = getUsername()
    set(value) { setUsername(value ?: "") }

var AuthClient.birthday: String?
    get() = getBirthday()
    set(value) { setBirthday(value ?: "") }

/** The phone is kept under the key "phone" of the same preferences, where setPhone writes it. */
var AuthClient.phone: String?
    get() = prefs?.getString("phone", "")
    set(value) { setPhone(value ?: "") }
