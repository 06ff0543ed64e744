/*
 * Holds one settings row: its label, its icon and the action run on click.
 */
package com.telrelin.toolbox.compose

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingsEntry(val label: String, val icon: ImageVector, val onClick: () -> Unit)
