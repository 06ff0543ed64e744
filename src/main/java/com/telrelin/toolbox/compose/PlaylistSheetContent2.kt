/*
 * Draws a playlist sheet: a bold header with the track count, then a LazyColumn whose items
 * LazyColumnContent builds from MusicPlayback's playlist and current index. The class holds the
 * context and visibleState so the composable invoke can pass them on, and visibleState is only
 * forwarded, not read here.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PlaylistSheetContent2(private val context: Context, private val visibleState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val playlist = MusicPlayback.playlist()
        val current = MusicPlayback.currentIndex.intValue
        Text(
            "播放列表（${playlist.size}）",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )
        val listModifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
        // The list content is rebuilt only when the playlist, the current index or the context change
        val lambda = remember(playlist, current, context) {
            LazyColumnContent(playlist, current, context, visibleState)
        }
        // The remembered lambda is passed as content, so LazyColumn receives the same lambda
        // instance across recompositions until a key changes.
        LazyColumn(modifier = listModifier, content = lambda)
    }
}
