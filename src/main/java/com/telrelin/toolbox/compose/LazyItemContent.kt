/*
 * Renders one row of a lazy list of SongGroup entries, as a function object invoked with the item
 * scope and an index. The selected index lives in a shared MutableState. Each row compares its own
 * index against it to pick container and text colours, and a click writes the row's index back, so
 * the previously selected row recomposes as unselected. Only one index is stored, so at most one
 * row is highlighted at a time.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LazyItemContent(
    private val items: List<SongGroup>,
    private val selectedDelegate: MutableState<Int>
) {

    @Composable
    operator fun invoke(
        boxScope: LazyItemScope,
        index: Int
    ) {
        // Throws for an index outside items, so callers must pass indices within the list size.
        val group = items[index]

        // Read during composition, so a change to selectedDelegate recomposes this row.
        val isSelected = index == selectedDelegate.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(
                    if (isSelected) {
                        MaterialTheme.colorScheme.secondaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceContainerHigh
                    }
                )
                .clickable { selectedDelegate.value = index }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false lets a long name shrink and ellipsize on one line so the
            // badge keeps its space, without stretching short names.
            Text(
                text = group.name,
                modifier = Modifier.weight(1f, fill = false),
                color = if (isSelected) {
                    MaterialTheme.colorScheme.onSecondaryContainer
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.width(6.dp))
            // Badge with the number of songs in the group
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                    .padding(horizontal = 4.dp, vertical = 1.dp)
            ) {
                // The count is the size of group.songs, so an empty group shows 0.
                Text(
                    text = group.songs.size.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
