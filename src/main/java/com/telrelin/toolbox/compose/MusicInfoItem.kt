/*
 * Draws a header block inside a lazy list: a cover image, a title, a collapsible description, a
 * row of two buttons and a song-count label. All content comes from MutableState holders passed in
 * at construction, so the caller owns the state. This item writes only two of them: expanded, from
 * the description and its toggle label, and selected, from the second button. Each optional part
 * is dropped when its backing value is empty.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Holds references to state rather than values, so one instance can render changing content. Each
 * invoke reads the current .value of the cover, the texts, the flags and the song list.
 */
class MusicInfoItem(
    val coverUrl: MutableState<String>,
    val title: MutableState<String>,
    val description: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val selected: MutableState<Boolean>,
    val songs: MutableState<List<MusicPlaylistSong>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The Box spans the full width with contentAlignment Center, so the cover sits
            // horizontally centred.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // An empty URL leaves the Box with no child, so it adds only its 8.dp top padding.
                if (coverUrl.value.length > 0) {
                    AsyncImage(
                        model = coverUrl.value,
                        contentDescription = title.value,
                        modifier = Modifier
                            .size(180.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The title always renders, even when empty, centred between 16.dp insets on both
            // sides.
            Text(
                text = title.value,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
                textAlign = TextAlign.Center
            )
            // The description and its toggle label appear only for a non-empty description.
            // Collapsed, the text shows at most 2 lines and ends in an ellipsis; expanded, it has
            // no line limit.
            if (description.value.length > 0) {
                Text(
                    text = description.value,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = if (expanded.value) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                        .clickable {
                            // This flips the same expanded state as the label below, so a tap on
                            // either control changes both the line limit and the label text.
                            expanded.value = !expanded.value
                        }
                )
                // The label's text is picked from expanded on every invoke, so it switches
                // together with the description's line limit.
                Text(
                    text = if (expanded.value) "收起" else "展开",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .clickable {
                            expanded.value = !expanded.value
                        }
                )
            }
            // Both buttons take weight 1f, so they split the row width equally after the 12.dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ExtendedFloatingActionButton(
                    text = {},
                    icon = {},
                    onClick = {},
                    modifier = Modifier.weight(1f),
                    elevation = FloatingActionButtonDefaults.elevation(0.dp),
                )
                // This button only ever sets selected to true; nothing in this item sets it back
                // to false.
                ExtendedFloatingActionButton(
                    text = {},
                    icon = {},
                    onClick = {
                        selected.value = true
                    },
                    modifier = Modifier.weight(1f),
                    elevation = FloatingActionButtonDefaults.elevation(0.dp),
                )
            }
            // The count label is left out for an empty list. For 3 songs, the size is placed
            // between the full-width brackets as "3".
            if (songs.value.isNotEmpty()) {
                Text(
                    text = "歌曲列表（" + songs.value.size.toString() + "）",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp)
                )
            }
        }
    }
}
