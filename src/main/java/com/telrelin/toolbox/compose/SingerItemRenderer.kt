/*
 * Renders one grid cell from a list of singers. It takes items[index], remembers a callback that
 * passes that singer to onSingerClick, and draws the cell with ArtistItem.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class SingerItemRenderer(
    private val items: List<MusicSingerItem>,
    private val onSingerClick: (MusicSingerItem) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    @Override
    override fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        i2: Int,
    ) {
        var i2 = i2
        // Change bits the caller left unset are filled in: 4 or 2 for the scope and 32 or 16 for
        // the index, depending on whether each one changed.
        if (i2 and 0x6 == 0) {
            i2 = i2 or if (composer.changed(lazyGridItemScope)) 4 else 2
        }
        if ((i2 and 0x30) == 0) {
            i2 = i2 or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((i2 and 0x93) != 146, i2 and 1)) {
            val singer = items[index]
            composer.startReplaceableGroup(-1510638715)
            composer.startReplaceableGroup(-880013066)
            // The callback is rebuilt only when onSingerClick or the singer compares as changed,
            // or when nothing is stored yet; otherwise the same lambda instance reaches
            // ArtistItem.
            val changed = (composer.changed(onSingerClick) or composer.changed(singer))
            val onClick = onSingerClick
            var onClick4 = composer.rememberedValue()
            if (changed || onClick4 == Composer.Companion.Empty) {
                onClick4 = { onClick(singer) }
                composer.updateRememberedValue(onClick4)
            }
            val sin = onClick4 as kotlin.jvm.functions.Function0<Unit>
            composer.endReplaceableGroup()
            ArtistItem(singer, sin, null, composer, 0, 4)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
