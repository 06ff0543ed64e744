/*
 * Draws one row of a song queue in a lazy list: a number or play marker, then the title and the
 * artist. The row whose index equals cur is marked as current with ▶, the primary colour and a
 * bold title. Every other row shows its 1-based position. A tap on the row goes to a
 * SelectionOrTypeArgument built from the context, the row index, the showQueue state and 0.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class SongRowContent(
    private val items: List<Song>,
    private val cur: Int,
    private val ctx: Context,
    private val showQueue: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or the lookup throws IndexOutOfBoundsException. A cur that
        // matches no index highlights no row.
        val song = items[index]
        val current = index == cur
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SelectionOrTypeArgument(ctx, index, showQueue, 0))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 28dp column keeps titles lined up whether it shows the marker or a number;
            // e.g. index 4 shows "5".
            Text(
                text = if (current) "▶" else (index + 1).toString(),
                modifier = Modifier.width(28.dp),
                color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Title and artist are cut to one line with an ellipsis, so long names don't make
                // the row taller.
                Text(
                    text = song.title,
                    color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                // An empty artist string is shown as 未知歌手.
                Text(
                    text = song.artist.ifEmpty { "未知歌手" },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
