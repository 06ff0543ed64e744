/*
 * Immutable Long time and text pair with data-class value equality.
 */
package com.telrelin.toolbox.compose

data class LyricLine(val timeMs: Long, val text: String)
