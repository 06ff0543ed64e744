/*
 * Pairs a display name with a Palette swatch, both fixed after construction.
 */
package com.telrelin.toolbox.bean

import androidx.palette.graphics.Palette

class ThemeColorBean(
    val name: String,
    val swatch: Palette.Swatch
)
