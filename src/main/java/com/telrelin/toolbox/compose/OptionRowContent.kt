/*
 * Draws a single-choice list as a column of full-width rows, each with an optional round icon
 * badge, a label and a radio button. Selection is controlled from outside: tapping a row reports
 * its index through onSelect, and the radio state is rebuilt from selectedIndex on the next
 * composition.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// ---- 选项行 ----
internal class OptionRowContent(
    private val items: List<SingleChoiceOption>,
    private val onSelect: (Int) -> Unit,
    private val selectedIndex: Int,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // onSelect receives the position in items, so callers must resolve it against the same
            // list; the whole padded row is the tap target.
            items.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(index) }
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Optional leading icon in a rounded badge
                    if (option.icon != null) {
                        // The 18dp corner radius is half of the 36dp size, so the clip makes a
                        // circle and the background fills only that circle.
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(RoundedCornerShape(18.dp))
                                .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The 22dp icon centred in the 36dp badge leaves 7dp on each side; a
                            // null content description makes screen readers skip it.
                            Icon(
                                painter = painterResource(option.icon),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                        Spacer(Modifier.size(12.dp))
                    }
                    // Weight 1f gives the label all leftover width, which pushes the radio button
                    // to the row's end.
                    Text(
                        text = option.label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // With onClick null the radio only displays state and taps reach the row; a
                    // selectedIndex outside 0 until items.size, such as -1, shows no row selected.
                    RadioButton(selected = index == selectedIndex, onClick = null)
                }
            }
        }
    }
}
