/*
 * Renders an action card body as a padded vertical column: a bold title, a message, then up to two
 * full-width buttons, each shown only when its label is not null.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 操作卡片内容：标题、说明文字，以及可选的主按钮和次按钮。
 */
@Composable
fun ActionCardContent2(
    title: String,
    subtitle: String,
    actionLabel: String?,
    onActionClick: () -> Unit,
    secondaryLabel: String? = null,
    onSecondaryClick: () -> Unit = {}
) {
    // spacedBy puts the 16dp gap only between children that are actually emitted, so a hidden
    // button leaves no extra blank space.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        ActionCardMessage(subtitle)
        // A null actionLabel hides the primary button, so onActionClick can never fire. An empty
        // string still shows a button.
        if (actionLabel != null) {
            // Both buttons are 48dp tall with a 24dp corner radius, which is half the height, so
            // the ends are fully rounded.
            Button(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(24.dp)
            ) {
                Text(actionLabel)
            }
        }
        // The secondary button follows the same rule. Its defaults are null and a no-op click, so
        // callers may leave both out.
        if (secondaryLabel != null) {
            OutlinedButton(
                onClick = onSecondaryClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(24.dp)
            ) {
                Text(secondaryLabel)
            }
        }
    }
}
