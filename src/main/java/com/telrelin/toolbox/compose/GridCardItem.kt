/*
 * Holds one grid card's cover, optional title, play count and click handler.
 */
package com.telrelin.toolbox.compose

data class GridCardItem(
    val cover: String,
    val title: String?,
    val playNum: String,
    val onClick: (() -> Unit)?,
)
