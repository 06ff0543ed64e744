/*
 * Composable content that shows a pause icon while isPlaying is true and a play arrow otherwise,
 * with a matching string. It is tinted from field b of the current ColorScheme and uses the
 * modifier from s0_2.l applied to Modifier.Companion with 48.
 */
package com.telrelin.toolbox.compose;

public final class PlayPauseIconContent2 implements kotlin.jvm.functions.Function2 {
    public final boolean isPlaying;

    public PlayPauseIconContent2(boolean playing) {
        this.isPlaying = playing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        boolean playing = this.isPlaying;
        androidx.compose.ui.graphics.vector.ImageVector icon = playing ? androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        // The string follows the same flag as the icon: the pause string goes with the pause icon
        // and the play string with the play arrow, so the two always agree.
        String str = playing ? "暂停" : "播放";
        long tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).b;
        androidx.compose.material3.f1_2.a(icon, str, androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 48), tint, composer, 384, 0);
        return kotlin.Unit.INSTANCE;
    }
}
