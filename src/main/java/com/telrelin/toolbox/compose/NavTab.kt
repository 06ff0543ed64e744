package com.telrelin.toolbox.compose

import androidx.compose.ui.graphics.vector.ImageVector

/** Navigation tab: a label with its selected and unselected icons. */
data class NavTab(@JvmField val label: String, @JvmField val selectedIcon: ImageVector, @JvmField val unselectedIcon: ImageVector) {
    /** The label, as the navigation bar reads it. */
    val title: String
        get() = label
}
