package com.telrelin.toolbox.compose

/**
 * 影视搜索结果项。
 *
 * @param name 名称。
 * @param id 标识。
 * @param pic 图片地址。
 * @param remarks 备注。
 */
data class MovieSearchItem(
    val name: String,
    val id: String,
    val pic: String,
    val remarks: String,
)
