package com.telrelin.toolbox.compose

/**
 * 单个结果
 * @param name 数据源名称
 * @param url 数据源URL
 * @param type 数据源类型
 * @param items 电影搜索列表
 */
data class MovieSourceResult(
    val name: String,
    val url: String,
    val type: String,
    val items: List<MovieSearchItem>,
)
