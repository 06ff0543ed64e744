/*
 * Composable body that draws one icon through f1_2.a with the modifier from
 * s0_2.l(Modifier.Companion, 36). It picks the pause icon and its description while $isPlaying is
 * true and the play icon otherwise, tinted with the a color of the ColorScheme read via p0_2.a.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.f1_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import icons.PauseIcon;
import icons.PlayIcon;

public final class PlayPauseIconContent implements Function2 {
    public final boolean $isPlaying;

    public PlayPauseIconContent(boolean isPlaying) {
        this.$isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped when the low two flag bits are 2 and the composer is skipping.
        // $isPlaying is fixed per instance, so switching icons needs a new instance.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            boolean isPlaying = this.$isPlaying;
            ImageVector icon = isPlaying ? PauseIcon.get() : PlayIcon.get();
            String description = isPlaying ? "暂停" : "播放";
            long color = ((ColorScheme) composer.consume(p0_2.a)).a;
            f1_2.a(icon, description, s0_2.l(androidx.compose.ui.Modifier.Companion, 36), color, composer, 384, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
