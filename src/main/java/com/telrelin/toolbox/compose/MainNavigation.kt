/*
 * Defines the four bottom-bar tabs and draws them as a Material 3 navigation bar whose highlighted
 * item follows the selectedIndex passed in. The bar keeps no selection state of its own. A tap
 * only reports the tab's position through onSelect, and the caller must pass the new index back in
 * for the highlight to move.
 */
@file:JvmName("MainNavigation")

package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person

/** 主界面底部导航栏与各 Tab */

val items = listOf(
    NavTab("首页", Icons.Filled.Home, Icons.Outlined.Home),
    NavTab("工具", Icons.Filled.Build, Icons.Outlined.Build),
    NavTab("软件库", Icons.Filled.Storage, Icons.Outlined.Storage),
    NavTab("我的", Icons.Filled.Person, Icons.Outlined.Person),
)

@Composable
fun MainNavigationBar(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    NavigationBar(
        modifier = modifier.fillMaxWidth(),
        tonalElevation = NavigationBarDefaults.Elevation,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        // Each tab's position in items is the index used by selectedIndex and onSelect, so
        // reordering the list changes which index each tab answers to. An index outside 0..3
        // leaves no tab selected.
        items.forEachIndexed { index, item ->
            val selected = selectedIndex == index
            // The filled icon is shown only when the tab is selected. The title serves as both the
            // label and the icon's content description.
            NavigationBarItem(
                selected = selected,
                onClick = { onSelect(index) },
                icon = {
                    Icon(
                        imageVector = if (selected) item.selectedIcon else item.unselectedIcon,
                        contentDescription = item.title,
                    )
                },
                label = { Text(item.title) },
            )
        }
    }
}
