/*
 * Holds one song's source, id, title, artist, album and picture strings.
 */
package com.telrelin.toolbox.compose

data class MusicSongItem(
    val source: String,
    val id: String,
    val title: String,
    val artist: String,
    val album: String,
    val pic: String,
)
