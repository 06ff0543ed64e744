/*
 * Returns a composable lambda that centers an 80 dp icon button and draws ToggleButtonIcon with
 * the given enabled flag inside it.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun ToggleButtonContent2(enabled: Boolean): @Composable () -> Unit = {
    Box(Modifier, contentAlignment = Alignment.Center) {
        // The onClick lambda is empty, so pressing this button changes no state here.
        IconButton(
            onClick = {},
            modifier = Modifier.size(80.dp)
        ) {
            ToggleButtonIcon(enabled)
        }
    }
}
