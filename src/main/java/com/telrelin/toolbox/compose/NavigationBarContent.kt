/*
 * Composable row content for a navigation bar: for each entry in MainNavigation.items it emits one
 * navigation item, marks the entry whose index equals selectedIndex, and wires a click action that
 * reports that index through onSelected. Item colors come from the current color scheme, and any
 * that are unspecified fall back to defaults built once and stored on that scheme.
 */
package com.telrelin.toolbox.compose

class NavigationBarContent(
    @JvmField val selectedIndex: Int,
    @JvmField val onSelected: (Int) -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val row = p1 as androidx.compose.foundation.layout.q0_2
        val composer = p2 as androidx.compose.runtime.i_2
        val changed = (p3 as Number).toInt()
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bits 6 hold the row's change state; when the caller left them unset, composer.K(row)
            // decides between 4 and 2.
            dirty = dirty or (if (composer.K(row)) 4 else 2)
        }
        // The body is skipped only if the masked bits equal 18 and composer.t() is true; for
        // example, dirty 0x12 may skip, while 0x13 always recomposes.
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.v()
        } else {
            MainNavigation.items.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                composer.L(1508318866)
                val invalid = composer.K(onSelected) or composer.i(index)
                var t2: Any? = composer.g()
                // The click action is rebuilt when onSelected or index changes, or when the slot
                // is still empty, so each item keeps an action bound to its own index.
                if (invalid || t2 === androidx.compose.runtime.i_2.a_2.a) {
                    t2 = TabSelectAction(index, onSelected)
                    composer.E(t2)
                }
                val onClick = t2 as () -> Unit
                composer.D()
                // Icon and label both receive selected, so their look follows the selection
                // without separate state.
                val icon = j0.d_2.b(487765371, ColoredLabelContent(item, selected), composer)
                val label = j0.d_2.b(-293575912, FontStyleContent(item, selected), composer)

                val colorSchemeLocal = androidx.compose.material3.p0_2.a
                var selectedIconColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).i
                var selectedTextColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q
                var indicatorColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).h
                var unselectedIconColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s
                var unselectedTextColor = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s
                val unspecified = androidx.compose.ui.graphics.r_2.g
                val colorScheme = composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2
                // Default item colors are built once and cached on the color scheme
                var defaults = colorScheme.e0
                if (defaults == null) {
                    val unselectedIconToken = c0.y_2.e
                    val unselectedTextToken = c0.y_2.f
                    // Disabled defaults reuse the unselected tokens at 0.38 alpha.
                    defaults = androidx.compose.material3.u2_2(
                        androidx.compose.material3.p0_2.d(colorScheme, c0.y_2.a),
                        androidx.compose.material3.p0_2.d(colorScheme, c0.y_2.d),
                        androidx.compose.material3.p0_2.d(colorScheme, c0.y_2.b),
                        androidx.compose.material3.p0_2.d(colorScheme, unselectedIconToken),
                        androidx.compose.material3.p0_2.d(colorScheme, unselectedTextToken),
                        androidx.compose.ui.graphics.r_2.b(0.38f, androidx.compose.material3.p0_2.d(colorScheme, unselectedIconToken)),
                        androidx.compose.ui.graphics.r_2.b(0.38f, androidx.compose.material3.p0_2.d(colorScheme, unselectedTextToken))
                    )
                    colorScheme.e0 = defaults
                }
                // 16L marks an unspecified color
                if (selectedIconColor == 16L) {
                    // For example, a scheme whose i value is 16L makes selectedIconColor take
                    // defaults.a; any other value is kept as is.
                    selectedIconColor = defaults.a
                }
                if (selectedTextColor == 16L) {
                    selectedTextColor = defaults.b
                }
                if (indicatorColor == 16L) {
                    indicatorColor = defaults.c
                }
                if (unselectedIconColor == 16L) {
                    unselectedIconColor = defaults.d
                }
                if (unselectedTextColor == 16L) {
                    unselectedTextColor = defaults.e
                }
                // unspecified is itself compared with 16L, so disabled colors use it only when it
                // is set and otherwise take the cached defaults.
                val disabledIconColor = if (unspecified != 16L) unspecified else defaults.f
                val disabledTextColor = if (unspecified != 16L) unspecified else defaults.g
                // Only the row's bits 0xe from dirty are forwarded; the remaining flag bits are
                // constant.
                androidx.compose.material3.H2_2.b(
                    row, selected, onClick, icon, null, false, label, true,
                    androidx.compose.material3.u2_2(
                        selectedIconColor, selectedTextColor, indicatorColor,
                        unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor
                    ),
                    null, composer, (dirty and 0xe) or 0xd80c00
                )
            }
        }
        return Unit
    }
}
