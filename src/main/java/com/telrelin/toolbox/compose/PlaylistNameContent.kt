/*
 * Draws a playlist's name as one centred, ellipsised line of body text inside 12 dp padding. It is
 * written as a plain function over a Composer and a changed mask, so it can be passed where a
 * composable lambda is expected.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrelin.music.bean.PlaylistEntity

class PlaylistNameContent(
    val playlist: PlaylistEntity,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports the input unchanged. Only
        // then, and only when the composer is skipping, is the body left out and skipToGroupEnd
        // used to keep the earlier output.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            val modifier = Modifier.padding(12.dp)
            val content: @Composable () -> Unit = {
                Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = playlist.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // A composable lambda runs on the caller's composer.
            (content as (Composer, Int) -> Unit).invoke(composer, changed)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
