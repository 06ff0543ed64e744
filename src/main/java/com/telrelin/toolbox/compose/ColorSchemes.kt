// compose-material3's lightColorScheme and darkColorScheme as Java code calls them (AppColorSchemes):
// light/dark are each given the 48 colour roles as packed colour values (ColorKt.Color(argb)) followed
// by the two default masks of the compiled call; a set mask bit keeps the library's default for that
// role (surfaceTint's default is the primary colour). Their own JVM names are mangled, so Java can't
// call them directly.
package com.telrelin.toolbox.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Arguments are read by position: indices 0 to 47 are the colour roles in the order of the copy
 * call below, and 48 and 49 are the two masks. With fewer than 50 arguments, reading a[48] or
 * a[49] throws ArrayIndexOutOfBoundsException.
 */
object ColorSchemes {
    @JvmStatic
    fun light(vararg args: Long): ColorScheme = scheme(args, dark = false)

    /**
     * Same layout as light; only the library scheme that supplies the defaults differs.
     */
    @JvmStatic
    fun dark(vararg args: Long): ColorScheme = scheme(args, dark = true)

    /**
     * Resolves primary first, builds a library scheme around it, then copies that scheme, swapping
     * in each role whose mask bit is clear.
     */
    private fun scheme(a: LongArray, dark: Boolean): ColorScheme {
        val mask1 = a[48].toInt()
        val mask2 = a[49].toInt()
        // Role i is given when its mask bit is 0. It checks bit i of mask1 for i below 32, else
        // bit i - 32 of mask2. For example, role 19 (surfaceTint) with mask1 = 0x80000 has bit 19
        // set, so the default is kept; role 40 checks bit 8 of mask2.
        fun given(i: Int) = ((if (i < 32) mask1 ushr i else mask2 ushr (i - 32)) and 1) == 0
        // The Long's bits become the packed ULong unchanged, so a value with its top bit set
        // (negative as a Long) still maps to its colour.
        fun color(i: Int, default: Color) = if (given(i)) Color(a[i].toULong()) else default
        // Primary is settled before anything else because the base scheme on the next line is
        // built from it.
        val primary = color(0, if (dark) darkColorScheme().primary else lightColorScheme().primary)
        // Building the base scheme with the chosen primary makes defaults that follow primary,
        // such as surfaceTint, track the given colour instead of the stock one.
        val d = if (dark) darkColorScheme(primary = primary) else lightColorScheme(primary = primary)
        // Primary is passed again only for completeness, since d already holds it. Every other
        // role is either the caller's colour or d's value.
        return d.copy(
            primary = primary,
            onPrimary = color(1, d.onPrimary),
            primaryContainer = color(2, d.primaryContainer),
            onPrimaryContainer = color(3, d.onPrimaryContainer),
            inversePrimary = color(4, d.inversePrimary),
            secondary = color(5, d.secondary),
            onSecondary = color(6, d.onSecondary),
            secondaryContainer = color(7, d.secondaryContainer),
            onSecondaryContainer = color(8, d.onSecondaryContainer),
            tertiary = color(9, d.tertiary),
            onTertiary = color(10, d.onTertiary),
            tertiaryContainer = color(11, d.tertiaryContainer),
            onTertiaryContainer = color(12, d.onTertiaryContainer),
            background = color(13, d.background),
            onBackground = color(14, d.onBackground),
            surface = color(15, d.surface),
            onSurface = color(16, d.onSurface),
            surfaceVariant = color(17, d.surfaceVariant),
            onSurfaceVariant = color(18, d.onSurfaceVariant),
            surfaceTint = color(19, d.surfaceTint),
            inverseSurface = color(20, d.inverseSurface),
            inverseOnSurface = color(21, d.inverseOnSurface),
            error = color(22, d.error),
            onError = color(23, d.onError),
            errorContainer = color(24, d.errorContainer),
            onErrorContainer = color(25, d.onErrorContainer),
            outline = color(26, d.outline),
            outlineVariant = color(27, d.outlineVariant),
            scrim = color(28, d.scrim),
            surfaceBright = color(29, d.surfaceBright),
            surfaceContainer = color(30, d.surfaceContainer),
            surfaceContainerHigh = color(31, d.surfaceContainerHigh),
            surfaceContainerHighest = color(32, d.surfaceContainerHighest),
            surfaceContainerLow = color(33, d.surfaceContainerLow),
            surfaceContainerLowest = color(34, d.surfaceContainerLowest),
            surfaceDim = color(35, d.surfaceDim),
            primaryFixed = color(36, d.primaryFixed),
            primaryFixedDim = color(37, d.primaryFixedDim),
            onPrimaryFixed = color(38, d.onPrimaryFixed),
            onPrimaryFixedVariant = color(39, d.onPrimaryFixedVariant),
            secondaryFixed = color(40, d.secondaryFixed),
            secondaryFixedDim = color(41, d.secondaryFixedDim),
            onSecondaryFixed = color(42, d.onSecondaryFixed),
            onSecondaryFixedVariant = color(43, d.onSecondaryFixedVariant),
            tertiaryFixed = color(44, d.tertiaryFixed),
            tertiaryFixedDim = color(45, d.tertiaryFixedDim),
            onTertiaryFixed = color(46, d.onTertiaryFixed),
            onTertiaryFixedVariant = color(47, d.onTertiaryFixedVariant),
        )
    }
}
