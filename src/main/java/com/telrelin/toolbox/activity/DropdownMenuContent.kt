/*
 * Emits the items of a dropdown menu during composition, each through the same call to w_2.b with
 * its own text, click action and icon from ComposeLambdaHolder. For each item the code calls L
 * with a fixed key of its own, calls K on the callback and g for a stored value, builds a new
 * action only when K returns true or g returns the empty marker, hands a new action to E, and
 * calls D before emitting the item. Keys and this call order stay paired per item.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2

// Items of a dropdown menu: two items report through onExpandedChange and, when expanded is
// set, two more report through onItemSelected. Each click action is remembered per callback.
class DropdownMenuContent(
    val onExpandedChange: (Boolean) -> Unit,
    val expanded: Boolean,
    val onItemSelected: (Int) -> Unit,
    val expandedState: i0_2<Boolean>
) : (s_2, i_2, Int) -> Unit {
    override fun invoke(scope: s_2, composer: i_2, changed: Int) {
        // The mask 0x11 keeps two bits of changed. For example, 16 gives 16 and takes this branch
        // only if composer.t() is also true, while 17 gives 17 and 0 gives 0, so both of those
        // compose the items.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val primaryText = ComposeLambdaHolder.primaryItemText
            composer.L(1932895318)
            val primaryChanged = composer.K(onExpandedChange)
            var primaryAction = composer.g()
            // Compared by identity below, so a stored value that is this exact object counts as no
            // action yet.
            val empty = i_2.a_2.a
            if (primaryChanged || primaryAction === empty) {
                // The primary and secondary actions both take 6, onExpandedChange and
                // expandedState, yet only onExpandedChange goes through K.
                primaryAction = androidx.compose.material3.e2_2(6, onExpandedChange, expandedState)
                composer.E(primaryAction)
            }
            // The stored value comes back untyped; if it is not a function of no arguments, this
            // cast throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val primaryClick = primaryAction as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                primaryText, primaryClick, null, ComposeLambdaHolder.primaryItemIcon,
                null, false, null, null, null, composer, 3078
            )

            val secondaryText = ComposeLambdaHolder.secondaryItemText
            composer.L(1932907157)
            val secondaryChanged = composer.K(onExpandedChange)
            var secondaryAction = composer.g()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = androidx.compose.material3.internal.a_2(6, onExpandedChange, expandedState)
                composer.E(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val secondaryClick = secondaryAction as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                secondaryText, secondaryClick, null, ComposeLambdaHolder.secondaryItemIcon,
                null, false, null, null, null, composer, 3078
            )

            // expanded is fixed when this object is built, so the last two items appear only for
            // instances created with it true, and their actions follow onItemSelected.
            if (expanded) {
                val extraText = ComposeLambdaHolder.extraItemText
                composer.L(1932920316)
                val extraChanged = composer.K(onItemSelected)
                var extraAction = composer.g()
                if (extraChanged || extraAction === empty) {
                    // Built with 0, while the last item's action takes 4 with the same two
                    // arguments.
                    extraAction = SelectItemAction(onItemSelected, expandedState, 0)
                    composer.E(extraAction)
                }
                @Suppress("UNCHECKED_CAST")
                val extraClick = extraAction as () -> Unit
                composer.D()
                androidx.compose.material3.w_2.b(
                    extraText, extraClick, null, ComposeLambdaHolder.extraItemIcon,
                    null, false, null, null, null, composer, 3078
                )

                val lastText = ComposeLambdaHolder.lastItemText
                composer.L(1932932700)
                val lastChanged = composer.K(onItemSelected)
                var lastAction = composer.g()
                if (lastChanged || lastAction === empty) {
                    lastAction = androidx.compose.material3.internal.G_2(4, onItemSelected, expandedState)
                    composer.E(lastAction)
                }
                @Suppress("UNCHECKED_CAST")
                val lastClick = lastAction as () -> Unit
                composer.D()
                androidx.compose.material3.w_2.b(
                    lastText, lastClick, null, ComposeLambdaHolder.lastItemIcon,
                    null, false, null, null, null, composer, 3078
                )
            }
        }
    }
}
