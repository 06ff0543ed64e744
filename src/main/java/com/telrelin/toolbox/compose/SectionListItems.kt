/*
 * Lays out ranking sections as a full-width LazyRow with 12dp side padding and 10dp gaps, and
 * hands item content to a ModeClickListener.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class SectionListItems(
    private val sections: List<MusicRankItem>,
    private val onItemClick: (MusicRankItem) -> Unit,
    private val expandedState: MutableState<Map<String, List<MusicRankSong>>>,
) {

    @Composable
    operator fun invoke() {
        // remember rebuilds the content only when sections or onItemClick change; expandedState is
        // not a key, so a different state object passed later leaves the first one in use.
        val content = remember(sections, onItemClick) {
            ModeClickListener(sections, onItemClick, expandedState, 2)
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}
