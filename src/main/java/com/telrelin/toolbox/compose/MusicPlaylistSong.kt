/*
 * Immutable song record holding only strings; equality compares all five fields.
 */
package com.telrelin.toolbox.compose

data class MusicPlaylistSong(
    val title: String,
    val artist: String,
    val pic: String,
    val id: String,
    val source: String
)
