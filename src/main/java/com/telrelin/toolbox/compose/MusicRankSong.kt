/*
 * Immutable value holding a song's title, artist, pic, id and source.
 */
package com.telrelin.toolbox.compose

data class MusicRankSong(
    val title: String,
    val artist: String,
    val pic: String,
    val id: String,
    val source: String
)
