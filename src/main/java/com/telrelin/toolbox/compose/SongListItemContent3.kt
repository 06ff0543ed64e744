/*
 * Renders the header of an artist's song list inside a lazy list item: a cropped cover, the
 * centered name, an optional collapsible description, two action buttons and a song-count title.
 * All displayed data comes from MutableState holders supplied by the caller, so reading them here
 * makes the header recompose whenever the caller updates them. The expand toggle and the
 * batch-operation button write back into those same holders, which lets the owning screen react to
 * them. The scope parameter is not read in the body.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
 * 列表头部：封面、名称、可展开的简介、两个操作按钮以及歌曲数量标题。
 */
class SongListItemContent3(
    private val item: ArtistItem,
    private val picUrl: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val cancelState: MutableState<Boolean>,
    private val songs: MutableState<List<SingerSong>>,
    private val songCount: MutableState<Int>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The full-width box centers the fixed 180 dp cover horizontally.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The background colour fills the rounded square wherever no image is painted, for
            // example before picUrl is set or while the load is still running.
            AsyncImage(
                model = picUrl.value,
                contentDescription = item.name,
                modifier = Modifier
                    .size(180.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest),
                contentScale = ContentScale.Crop,
            )
        }
        Text(
            text = item.name,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        // The whole description block, toggle included, is skipped when subtitle is empty, so no
        // expand button appears with nothing to expand.
        if (subtitle.value.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // When collapsed, the text is capped at two lines and the overflow ends in an
                // ellipsis.
                Text(
                    text = subtitle.value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    // 展开时不限制行数
                    maxLines = if (expandedState.value) Int.MAX_VALUE else 2,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Flipping the shared expandedState recomposes both the maxLines above and the
                // label below; the button sits at the column's end edge.
                TextButton(
                    onClick = { expandedState.value = !expandedState.value },
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Text(if (expandedState.value) "收起" else "展开")
                }
            }
        }
        // Both buttons use weight(1f, true), so they split the remaining row width equally after
        // the 12 dp gap, and zero elevation keeps them flat.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ExtendedFloatingActionButton(
                text = { Text("播放全部") },
                icon = { Icon(Icons.Default.PlayArrow, contentDescription = null) },
                onClick = {},
                modifier = Modifier.weight(1f, true),
                elevation = FloatingActionButtonDefaults.elevation(0.dp),
            )
            // This header only ever sets cancelState to true and never resets it to false.
            ExtendedFloatingActionButton(
                text = { Text("批量操作") },
                icon = { Icon(Icons.Default.Edit, contentDescription = null) },
                onClick = { cancelState.value = true },
                modifier = Modifier.weight(1f, true),
                elevation = FloatingActionButtonDefaults.elevation(0.dp),
            )
        }
        // The title shows only once at least one song is loaded. Example: songCount 0 with 20
        // songs loaded gives "歌曲列表（20）", while songCount 350 with 20 loaded gives 350.
        if (songs.value.isNotEmpty()) {
            // 优先显示服务端给出的总数，否则显示已加载的数量
            val count = if (songCount.value > 0) songCount.value else songs.value.size
            Text(
                text = "歌曲列表（$count）",
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp),
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
