/*
 * Renders the inside of a check-in button in a Row. While loading is true it shows a 22 dp
 * progress indicator in the onPrimary color; otherwise it shows bold titleMedium text whose
 * wording is chosen by uiState.todaySigned.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class CheckInButtonContent(val loading: Boolean, val uiState: SigninState) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, p2: Int) {
        // Content is emitted unless the composer is skipping and p2 masked with 0x11 equals 16;
        // for example, p2 = 16 while skipping keeps the previous output.
        if ((p2 and 0x11 != 16 || !composer.skipping)) {
            if (loading) {
                // Each branch has its own replaceable group key, so toggling loading swaps the
                // indicator and the text rather than reusing slots across them.
                composer.startReplaceableGroup(-590409968)
                val content = composer.consume(LocalColorScheme).onPrimary
                CircularProgressIndicator(Modifier.size(22.dp), content, 2.5.dp, 0L, 0, 0f, composer, 390, 56)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-590146902)
                val text = if (uiState.todaySigned) "已签到" else "签到"
                Text(text, null, 0, 0, null, FontWeight.Bold, null, 0, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, composer.consume(LocalTypography).titleMedium, composer, 1572864, 0, 131006)
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
