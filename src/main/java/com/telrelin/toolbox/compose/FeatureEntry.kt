/*
 * Bundles a label, an icon and a click action as one immutable value.
 */
package com.telrelin.toolbox.compose

import androidx.compose.ui.graphics.vector.ImageVector

data class FeatureEntry(
    val label: String,
    val icon: ImageVector,
    val onClick: () -> Unit
)
