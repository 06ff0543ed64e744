/*
 * Wraps a string in a RowScope composable lambda, the shape of Material button content, drawing it
 * in medium weight.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class ButtonTextContent(val text: String) {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = text, fontWeight = FontWeight.Medium)
    }
}
