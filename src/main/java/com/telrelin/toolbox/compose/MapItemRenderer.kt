/*
 * Renders one entry of a lazy list whose items are string maps. It reads items[i], remembers a
 * MapOpenAction built from context, items and the index, and passes both to openSoftwareItem.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class MapItemRenderer(
    val context: Context,
    val items: List<Map<String, String>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Override
    override fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
        composer: Composer,
        i2: Int
    ) {
        var ii = i2
        // When the caller left the index bits unset, 32 marks a changed index and 16 an unchanged
        // one; the skip test and the rebuild test below read these bits.
        if ((ii and 0x30) == 0) {
            ii = ii or (if (composer.changed(i)) 32 else 16)
        }
        if ((ii and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val app = items[i]
            composer.startReplaceableGroup(-1516477306)
            // The action is rebuilt when the index is marked changed or when context or items is a
            // different instance; otherwise the remembered action is passed on unchanged.
            val changed = if (((ii and 0x70) == 32) or (composer.changedInstance(context) or composer.changedInstance(items))) {
                true
            } else {
                false
            }
            val it = items
            val ctx = context
            val idx = i
            var onClick = composer.rememberedValue()
            if (changed || onClick == Composer.Companion.Empty) {
                onClick = MapOpenAction(ctx, it, idx)
                composer.updateRememberedValue(onClick)
            }
            val onClick2 = onClick as () -> Unit
            composer.endReplaceableGroup()
            openSoftwareItem(app, onClick2, null, composer, 0)
        }
    }
}
