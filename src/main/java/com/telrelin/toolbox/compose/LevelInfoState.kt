/*
 * Holds level display values; every field defaults to empty text, zero or false.
 */
package com.telrelin.toolbox.compose

internal data class LevelInfoState(
    val levelText: String = "",
    val title: String = "",
    val nextNeed: String = "",
    val points: Int = 0,
    val exp: Int = 0,
    val progress: Float = 0f,
    val isMaxLevel: Boolean = false,
)
