/*
 * Finishes a progress change. With a positive durationMs it turns progress into a position, passes
 * it to MusicPlayback.player when one exists, stores it in MusicPlayback.positionState and
 * refreshes MusicPlayback. Whatever the duration, it then sets isPlaying to false.
 */
package com.telrelin.toolbox.compose;

public final class StopProgressAction implements kotlin.jvm.functions.Function0 {
    public final long durationMs;
    public final androidx.compose.runtime.f0_2 progress;
    public final androidx.compose.runtime.MutableState isPlaying;

    public StopProgressAction(long durationMs, androidx.compose.runtime.f0_2 progress, androidx.compose.runtime.MutableState isPlaying) {
        this.durationMs = durationMs;
        this.progress = progress;
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke() {
        if (this.durationMs > 0) {
            // The product is truncated toward zero by the long cast; for example, 0.5 times 200000
            // gives 100000.
            long position = (long) (this.progress.v() * ((float) this.durationMs));
            MusicPlayback musicPlayback = MusicPlayback.instance;
            F1.f_2 mediaController = MusicPlayback.player;
            if (mediaController != null) {
                musicPlayback.getClass();
                mediaController.g0(5, position);
            }
            musicPlayback.getClass();
            ((androidx.compose.runtime.U0_2) MusicPlayback.positionState).S(position);
            MusicPlayback.refresh();
        }
        this.isPlaying.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
