package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.f1_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.graphics.vector.d_2;

import base.Unit;
import functions.Callback2;
import icons.PauseIcon;
import icons.PlayIcon;

public final class PlayPauseIconContent implements Callback2 {
    public final boolean $isPlaying;

    public PlayPauseIconContent(boolean isPlaying) {
        this.$isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
            boolean isPlaying = this.$isPlaying;
            // The icon shows the action a tap would take: pause while playing, play otherwise. The
            // description is chosen from the same flag, so the two always agree.
            d_2 icon = isPlaying ? PauseIcon.get() : PlayIcon.get();
            String description = isPlaying ? "暂停" : "播放";
            long color = ((n0_2) composer.w(p0_2.a)).a;
            // 36 is the size argument given to s0_2.l.
            f1_2.a(icon, description, s0_2.l(androidx.compose.ui.i_2.a_2.p, 36), color, composer, 384, 0);
            return Unit.INSTANCE;
        }
        composer.v();
        return Unit.INSTANCE;
    }
}
