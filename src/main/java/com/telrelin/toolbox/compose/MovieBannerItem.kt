package com.telrelin.toolbox.compose

/** 轮播电影 */
data class MovieBannerItem(
    val title: String,
    val comment: String,
    val picUrl: String,
)
