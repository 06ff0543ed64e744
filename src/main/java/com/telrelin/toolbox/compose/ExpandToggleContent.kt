/*
 * Builds one of three content lambdas around a shared Boolean holder, with the behaviour fixed by
 * the variant given at construction. Variant 0 reads a remembered click action from the second
 * argument. On first use it creates an M5_2 over expanded, stores it with E, and passes it to
 * VisibilityToggle.button. Every other variant passes 收起 or 展开 to G5_2.b, depending on
 * expanded.value at the moment of the call.
 */
package com.telrelin.toolbox.compose

class ExpandToggleContent(
    @JvmField val variant: Int,
    @JvmField val expanded: androidx.compose.runtime.i0_2<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val expanded = this.expanded
        // Variant 1 and the else branch run identical code, so only zero versus non-zero matters.
        // For example, variant 2 behaves exactly like variant 1.
        when (variant) {
            0 -> {
                p1 as androidx.compose.animation.g_2
                val composer = p2 as androidx.compose.runtime.i_2
                (p3 as Number).toInt()
                composer.L(1771769290)
                // The value from g() is compared with the sentinel i_2.a_2.a. Only on a match is a
                // new M5_2 built and passed to E, so later calls reuse the earlier object. The L
                // call with key 1771769290 and the D call bracket this block.
                var onClick = composer.g()
                if (onClick == androidx.compose.runtime.i_2.a_2.a) {
                    onClick = androidx.compose.material3.M5_2(24, expanded)
                    composer.E(onClick)
                }
                val action = onClick as () -> Unit
                composer.D()
                VisibilityToggle.button(6, action, composer, null)
                return Unit
            }
            1 -> {
                p1 as androidx.compose.foundation.layout.q0_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = (p3 as Number).toInt()
                // Changed = 16 with t() true takes the v() path and passes no label. Any value
                // with bit 0x01 set, or without bit 0x10, passes one.
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b(
                        if (expanded.value) "收起" else "展开", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                }
                return Unit
            }
            else -> {
                p1 as androidx.compose.foundation.layout.q0_2
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b(
                        if (expanded.value) "收起" else "展开", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                }
                return Unit
            }
        }
    }
}
