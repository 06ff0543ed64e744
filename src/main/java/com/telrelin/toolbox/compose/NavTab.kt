package com.telrelin.toolbox.compose

import androidx.compose.ui.graphics.vector.ImageVector

/** Navigation tab: a label with its selected and unselected icons. */
data class NavTab(val label: String, val selectedIcon: ImageVector, val unselectedIcon: ImageVector)
