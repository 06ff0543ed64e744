package app.compose

import androidx.compose.ui.modifier.f_2
import androidx.compose.ui.modifier.i_2

object PlayerLocals {
    @JvmField
    val playerKey: i_2<PlayerControl?> = i_2 { null }

    @JvmStatic
    fun f_2.currentPlayer(): PlayerControl? {
        // Yields null whenever H().C is false, without reading playerKey.
        return if (H().C) x(playerKey) else null
    }
}
