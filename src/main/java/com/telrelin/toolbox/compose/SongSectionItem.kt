/*
 * Draws one ranking section inside a lazy list item as a 300dp-high layout with that section's
 * songs and a clickable title. The songs come from a shared state map keyed by section id. Reading
 * that map during composition makes this item recompose when the map changes.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 排行榜页面歌曲段落渲染。
 */
class SongSectionItem(
    private val section: MusicRankItem,
    private val onItemClick: (MusicRankItem) -> Unit,
    private val songsState: MutableState<Map<String, List<MusicRankSong>>>,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = p1 as LazyItemScope
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // Reuses the previous output only when the mask check on the third argument matches and
        // the composer allows skipping.
        if ((i and 17) != 16 || !composer.skipping) {
            // A section with no entry in the map shows an empty song list.
            val songs = songsState.value[section.id] ?: emptyList()
            composer.startReplaceableGroup(942583941)
            val changed1 = composer.changed(onItemClick)
            val changed2 = composer.changed(section)
            val invalidate = changed1 or changed2
            var rememberedValue = composer.rememberedValue()
            // The title click object is rebuilt only on the first composition or when the handler
            // or the section changes.
            if (invalidate || rememberedValue == Composer.Empty) {
                rememberedValue = androidx.compose.material3.e2_2(15, onItemClick, section)
                composer.updateRememberedValue(rememberedValue)
            }
            val onTitleClick = rememberedValue as () -> Unit
            composer.endReplaceableGroup()
            ListHolder.SongSectionLayout(
                item = section,
                songs = songs,
                onTitleClick = onTitleClick,
                modifier = Modifier.height(300.dp),
                composer = composer,
                changed = 3072,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
