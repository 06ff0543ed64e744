/*
 * Holds one song's title, artist, id and picture value.
 */
package com.telrelin.toolbox.compose

data class MusicSingerSong(val title: String, val artist: String, val id: String, val pic: String)
