/*
 * Renders one software row per index in a lazy list. The map at that index and a remembered click
 * handler go to ToolboxComposables.SoftwareItem.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Lazy list items content: one software row per map in [items], with a click
 * handler remembered per context, list and index.
 */
class MapListItems(
    val context: Context,
    val items: List<Map<String, String>>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        listItemScope: Any?,
        p1: Any?,
        composer: Any?,
        p3: Any?,
    ): Any? {
        val itemScope = listItemScope as LazyItemScope
        // The index must lie within items, or the lookup below throws.
        val index = (p1 as Number).toInt()
        val composerObj = composer as Composer
        var flags = (p3 as Number).toInt()
        // When the caller did not report whether the index changed, it is worked out here: 32 if
        // the index changed, 16 if not.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composerObj.changed(index)) 32 else 16
        }
        // Skipping needs 0x80 from the caller plus an unchanged index. 128 with the same index
        // gives 144 and can skip; a new index gives 160 and recomposes.
        if ((flags and 0x91) == 144 && composerObj.skipping) {
            composerObj.skipToGroupEnd()
        } else {
            val items = this.items
            val m = items[index]
            composerObj.startReplaceableGroup(-1516513519)
            val context = this.context
            // The non-short-circuit or calls changed on both context and items on every pass, so
            // the composer's reads stay in the same order. A change in any of the three values
            // rebuilds the SoftwareItemClick.
            val shouldUpdate = ((flags and 0x70) == 32) or (composerObj.changed(context) or composerObj.changed(items))
            var remembered = composerObj.rememberedValue()
            if (shouldUpdate || remembered === Composer.Empty) {
                remembered = SoftwareItemClick(context, items, index)
                composerObj.updateRememberedValue(remembered)
            }
            val onItemClick = remembered as () -> Any?
            composerObj.endReplaceableGroup()
            ToolboxComposables.SoftwareItem(m, onItemClick, null, composerObj, 0)
        }
        return Unit
    }
}
