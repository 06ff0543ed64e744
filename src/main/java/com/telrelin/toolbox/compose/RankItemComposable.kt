/*
 * Grid item content for the rank list: it reads the MusicRankItem at index and renders it with
 * rankListItem, passing a click lambda that calls onRankClick with that rank. The lambda is
 * recreated only when onRankClick or the rank has changed or nothing was remembered yet.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class RankItemComposable(
    private val items: List<MusicRankItem>,
    private val onRankClick: (MusicRankItem) -> Unit
) : (Any?, Any?, Any?, Any?) -> Unit
{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?)
    {
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // Worked example: changed = 146 already has bits in both masks, so dirty stays 146, and
        // 146 and 147 = 146 makes the first argument to shouldExecute false.
        if ((changed and 6) == 0)
        {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 48) == 0)
        {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1))
        {
            val rank = items[index]
            composer.startReplaceGroup(194543136)
            composer.startReplaceGroup(-2071933468)
            val invalid = composer.changed(onRankClick) or composer.changed(rank)
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty)
            {
                onClick = { onRankClick(rank) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            rankListItem(rank, onClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        }
        else
        {
            composer.skipToGroupEnd()
        }
    }
}
