/*
 * Draws one full-width option row with a tinted leading icon, a one-line label and a small spinner
 * at the right end while selectedIndex holds this row's index. The row has no click handler and
 * only reads selectedIndex, so whatever code writes that state decides which row shows the
 * spinner. Each write recomposes every row that reads it.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun SelectableOptionRow(
    text: String,
    index: Int,
    selectedIndex: MutableState<Int>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Z.v_2.a(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the label all the width left after the icon and the 12 dp spacer, so a
        // long text ends in an ellipsis instead of pushing the spinner off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        // Progress indicator only on the row matching the selected index
        if (selectedIndex.value == index) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp))
        }
    }
}
