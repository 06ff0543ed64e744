/*
 * Draws a panel for MusicPlayback.currentSong and draws nothing when no song is loaded. It folds
 * each argument's change state into a dirty mask. It then reads the playing flag, progress and
 * duration from MusicPlayback and passes them, with the song, animatedFill and onExpand, to
 * ExpandPanelContent inside an animated container. On each path it stores an object holding the
 * original arguments and changed value into composer.W()?.d.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun expandPanel(
    onExpand: () -> Unit,
    animatedFill: Float,
    modifier: androidx.compose.ui.i_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    var `$dirty` = changed
    val `$composer` = composer.q(-1049006423)
    // Each argument owns a two-bit slot (values 2/4, 16/32, 128/256), filled only when the caller
    // left it zero, with the higher value when the composer check returns true.
    if ((changed and 6) == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.l(onExpand)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.h(animatedFill)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.K(modifier)) 256 else 128)
    }
    // A dirty value of 0x92 (2|16|128) means every slot holds its lower value.
    if ((`$dirty` and 0x93) == 0x92 && `$composer`.t()) {
        `$composer`.v()
    } else {
        val currentSong = MusicPlayback.currentSong

        if (currentSong == null) {
            // Returning here means the ElevatedComposable assignment at the end is not reached.
            `$composer`.W()?.d = PanelRestartAction(onExpand, animatedFill, modifier, changed, 1)
            return
        }
        val isPlaying = MusicPlayback.isPlayingState.value
        val progress = MusicPlayback.progressState.e()
        val duration = MusicPlayback.durationState.e()
        val context = `$composer`.w(AndroidCompositionLocals_androidKt.b_4) as Context

        androidx.compose.animation.e_2.d(
            true,
            modifier,
            androidx.compose.animation.r_2.d(null, 3),
            androidx.compose.animation.r_2.e(null, 3),
            null,
            j0.d_2.b(
                1025699537,
                ExpandPanelContent(animatedFill, onExpand, duration, progress, currentSong, isPlaying),
                `$composer`,
            ),
            `$composer`,
            0x30D86 or ((`$dirty` shr 3) and 0x70),
            0x10,
        )
    }
    `$composer`.W()?.d = ElevatedComposable(onExpand, animatedFill, modifier, changed)
}
