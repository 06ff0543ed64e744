/*
 * Holds a row-scoped composable button label that shows a semibold register text when isRegister
 * is true and a login text otherwise.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class ButtonLabelComposable(val isRegister: Boolean) {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isRegister) "注册" else "登录",
            fontWeight = FontWeight.SemiBold,
        )
    }
}
