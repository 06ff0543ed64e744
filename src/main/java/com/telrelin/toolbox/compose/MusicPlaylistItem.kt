/*
 * Immutable playlist entry: source, intro and nickname have defaults, while the other four fields
 * are required.
 */
package com.telrelin.toolbox.compose

data class MusicPlaylistItem(
    val name: String,
    val pic: String,
    val playNum: String,
    val id: String,
    val source: String = "酷我",
    val intro: String = "",
    val nickname: String = "")
