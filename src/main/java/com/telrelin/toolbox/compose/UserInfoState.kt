package com.telrelin.toolbox.compose

/**
 * 用户信息状态，未登录时昵称与账号均显示“未登录”。
 */
data class UserInfoState(
    val loggedIn: Boolean = false,
    val nickname: String = "未登录",
    val account: String = "未登录",
    val avatar: String? = null,
)
