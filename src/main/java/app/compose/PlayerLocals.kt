/*
 * Declares a modifier local for an optional PlayerControl that defaults to null, and an extension
 * that reads it only while the node is attached.
 */
package app.compose

import androidx.compose.ui.modifier.ModifierLocalModifierNode as f_2
import androidx.compose.ui.modifier.ProvidableModifierLocal as i_2

object PlayerLocals {
    @JvmField
    val playerKey: i_2<PlayerControl?> = i_2 { null }

    @JvmStatic
    fun f_2.currentPlayer(): PlayerControl? {
        return if (node.isAttached) playerKey.current else null
    }
}
