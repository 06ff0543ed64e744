/*
 * Supplies a button's content as a Function3 over RowScope, the composer and change flags, drawing
 * the given text at 10 sp with FontWeight.Medium.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight as o_2
import app.text.measure.TextUnits

class ButtonTextContent(text: String) : Function3<RowScope, Composer, Int, Unit> {

    val text = text

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Only bits 0x01 and 0x10 of the flags are kept; drawing is skipped only when the masked
        // value is exactly 16 and composer.t() returns true.
        val skipMask = changed and 0x11
        if (skipMask == 16 && composer.t()) {
            composer.v()
        } else {
            G5_2.b(
                text, null, 0L, TextUnits.sp(10),
                null, o_2.Medium,
                null, 0L,
                null, null, 0L,
                0, false, 0, 0,
                null, null, composer, 1597440,
                0, 262062
            )
        }
    }
}
