/*
 * Supplies the content of a cancel button as a three-argument function taking a row scope,
 * composer and flags, and draws a fixed semibold label unless the composer can skip.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight as o_2

object CancelButtonContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        column: Any?,
        composer: Any?,
        flags: Any?
    ): Any? {
        val rowScope = column as RowScope
        val composer = composer as Composer
        val flags = (flags as Number).toInt()
        // Masking flags with 0x11 gives 16 only for values like 0x10. Then, if the composer is
        // skipping, skipToGroupEnd keeps the prior output. Flags 0x11, or a composer that is not
        // skipping, draws the label.
        if (flags and 0x11 != 16 || !composer.skipping) G5_2.b(
            "取消",
            null,
            0L,
            0L,
            null,
            o_2.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0x180006,
            0,
            262078
        ) else composer.skipToGroupEnd()
        return Unit
    }
}
