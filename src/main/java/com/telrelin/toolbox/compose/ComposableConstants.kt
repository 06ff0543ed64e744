/*
 * Holds one shared lambda for a button's content slot that draws the cancel label in medium
 * weight.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * FilledTonalButton 的“取消”按钮内容，单例复用
 */
internal object ComposableConstants {
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消", fontWeight = FontWeight.Medium
        )
    }
}
