/*
 * Pairs a from string with its list of PlayerEpisode values, and data-class equality compares
 * both.
 */
package com.telrelin.toolbox.compose

data class PlayerLine(
    val from: String,
    val episodes: List<PlayerEpisode>,

)
