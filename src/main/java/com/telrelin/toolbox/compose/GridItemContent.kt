/*
 * Draws one grid cell for a home item: it remembers a click lambda and a long-click lambda across
 * recompositions and passes both, with the item, to ListHolder.HomeItemCard.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.DispatchLambda

// Anonymous implementation of (LazyGridItemScope, Composer?, Int) -> Unit
@Suppress("UNCHECKED_CAST")
internal class GridItemContent(
    private val item: MusicHomeItem,
    private val onItemClick: (MusicHomeItem) -> Unit,
    private val selectedItemState: MutableState<MusicHomeItem?>?
) : (LazyGridItemScope, Composer?, Int) -> Unit {

    override fun invoke(selectedItemState_: LazyGridItemScope, pComposer: Composer?, nChanged: Int) {
        // Bits 17 of nChanged hold the force flag and the scope's change state; value 16 means
        // nothing changed, so when the composer allows skipping the whole body is skipped.
        if ((nChanged and 17) == 16 && pComposer!!.skipping) {
            pComposer.skipToGroupEnd()
        } else {
            pComposer!!.L(-1679221280)
            val value = pComposer.changed(onItemClick) or pComposer.changed(item)
            var onClick = pComposer.rememberedValue()
            // Rebuilt only when onItemClick or item changed, or on first composition when no value
            // is stored yet.
            if (value || onClick === Composer.Empty) {
                onClick = SigninStateAction(onItemClick, item, 0)
                pComposer.updateRememberedValue(onClick)
            }
            val onClickValue = onClick as () -> Unit
            pComposer.D()
            pComposer.L(-1679218813)
            val state = pComposer.changed(item)
            var onLongClickFunc = pComposer.rememberedValue()
            // Keyed on item alone, so a change to selectedItemState by itself keeps the stored
            // lambda.
            if (state || onLongClickFunc === Composer.Empty) {
                onLongClickFunc = DispatchLambda(7, item, selectedItemState)
                pComposer.updateRememberedValue(onLongClickFunc)
            }
            val onLongClick = onLongClickFunc as () -> Unit
            pComposer.D()
            ListHolder.HomeItemCard(item, onClickValue, onLongClick, pComposer, 0, 0)
        }
    }
}
