package com.telrelin.toolbox.compose

/** Episode entry with its display name and playback URL. */
data class PlayerEpisode(
    val name: String,
    val url: String,
)
