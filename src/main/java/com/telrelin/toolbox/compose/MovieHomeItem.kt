/*
 * Holds the title, picture and description shown for one movie.
 */
package com.telrelin.toolbox.compose

data class MovieHomeItem(
    val title: String,
    val pic: String,
    val description: String
)
