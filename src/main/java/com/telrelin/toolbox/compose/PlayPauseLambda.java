/*
 * Composable content lambda that draws a play or pause icon from one boolean MutableState. It
 * re-reads the state on each composition, so the icon and its label follow changes to that state.
 */
package com.telrelin.toolbox.compose;

public final class PlayPauseLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> playing;

    public PlayPauseLambda(androidx.compose.runtime.MutableState<Boolean> playing) {
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip test: for a changed value of 6, 6 & 3 gives 2, and if the composer is skipping, the
        // group is skipped; a changed value of 3 gives 3 and draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State playingState = this.playing;
            boolean isPlaying = ((Boolean) playingState.getValue()).booleanValue();
            androidx.compose.ui.graphics.vector.ImageVector icon = (isPlaying ? androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE));
            // The label is chosen by the same boolean test as the icon.
            String label = (((Boolean) playingState.getValue()).booleanValue() ? "\u6682\u505c" : "\u64ad\u653e");
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 40);
            long color = androidx.compose.ui.graphics.r_2.c;
            androidx.compose.material3.f1_2.a(icon, label, modifier, color, composer, 3456, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
