/*
 * Lays out one horizontal pill button for each TabDestination entry. The one equal to selected is
 * highlighted with animated colors, the selected icon variant and semibold text. Clicking a pill
 * only reports its destination through onSelect. The highlight moves once the caller passes the
 * new value back as selected.
 */
package com.telrelin.toolbox.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

@Composable
internal fun SelectionList(
    selected: TabDestination,
    colors: ColorScheme,
    onSelect: (TabDestination) -> Unit
) {
    Row(
        modifier = Modifier.padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // animateColorAsState is called inside the loop, so each tab keeps its own animation state
        // by its place in the loop. When selected changes from one tab to another, both pills fade
        // at once, one toward secondaryContainer and the other toward white.
        for (destination in TabDestination.entries) {
            val isSelected = destination == selected
            val containerColor by animateColorAsState(
                if (isSelected) colors.secondaryContainer else Color.White
            )
            val contentColor by animateColorAsState(
                if (isSelected) colors.onSecondaryContainer else colors.onSurfaceVariant
            )
            // Clip comes before background and clickable, so the circle shape bounds both the fill
            // and the press ripple. Padding comes last, so the whole 132 dp pill, padding
            // included, takes touches.
            Row(
                modifier = Modifier
                    .width(132.dp)
                    .heightIn(min = 48.dp)
                    .clip(CircleShape)
                    .background(containerColor)
                    .clickable { onSelect(destination) }
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    if (isSelected) destination.selectedIcon else destination.icon,
                    contentDescription = null,
                    tint = contentColor
                )
                Text(
                    text = destination.title,
                    color = contentColor,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
