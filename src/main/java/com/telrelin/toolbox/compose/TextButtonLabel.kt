/*
 * Draws a playback-speed label inside a row, skipped when the composer reports nothing changed.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Anonymous implementation of (RowScope, Composer?, Int) -> Unit
@Suppress("UNCHECKED_CAST")
internal class TextButtonLabel(private val index: Int) : (RowScope, Composer?, Int) -> Unit {

    override fun invoke(pRowScope: RowScope, pComposer: Composer?, nChanged: Int) {
        if ((nChanged and 17) == 16 && pComposer!!.skipping) {
            pComposer.skipToGroupEnd()
        } else {
            // Text is the speed at index followed by "x", so an entry of 1.5 shows "1.5x"; an
            // index outside PLAYBACK_SPEEDS throws.
            androidx.compose.material3.G5_2.b(CastMediaViewModel.PLAYBACK_SPEEDS[index].toString() + "x", null, androidx.compose.ui.graphics.r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (pComposer!!.consume(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).n, pComposer, 384, 0, 131066)
        }
    }
}
