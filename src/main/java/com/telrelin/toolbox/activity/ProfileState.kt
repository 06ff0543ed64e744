/*
 * Immutable profile values with empty defaults, where only avatar may be null.
 */
package com.telrelin.toolbox.activity

data class ProfileState(
    val account: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val birthday: String = "",
    val phone: String = "",
    val bio: String = ""
)
