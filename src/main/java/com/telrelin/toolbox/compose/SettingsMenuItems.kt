/*
 * Builds four settings entries (privacy policy, FAQ, theme switch and about) and hands them to
 * ToolGrid in that order. It extends LazyItemScope, so it is called from inside a lazy list item.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telrelin.toolbox.ContextAction
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Palette

@Composable
internal fun LazyItemScope.SettingsMenuItems(
    context: Context,
    darkTheme: MutableState<Boolean>
) {
    // Keyed on context, so the action object is built once and rebuilt only when a different
    // context arrives.
    val privacyItem = SettingsMenuItem(
        "隐私政策",
        Icons.Filled.PrivacyTip,
        remember(context) { ComposeContextAction(context, 1) }
    )
    val helpItem = SettingsMenuItem(
        "常见问题",
        Icons.Filled.Help,
        remember(context) { ContextAction(context, 1) }
    )
    // This remember has no key, so it keeps the darkTheme state object seen on first composition,
    // even if a later call passes another one.
    val themeItem = SettingsMenuItem(
        "主题切换",
        Icons.Filled.Palette,
        remember { androidx.compose.material3.M5_2(12, darkTheme) }
    )
    ToolGrid(
        listOf(
            privacyItem,
            helpItem,
            themeItem,
            SettingsMenuItem(
                "关于软件",
                Icons.Filled.Info,
                remember(context) { coil.decode.q_2(context, 2) }
            )
        )
    )
}
