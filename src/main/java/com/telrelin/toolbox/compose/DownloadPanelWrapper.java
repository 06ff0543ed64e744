/*
 * Function2 that takes a Composer and a change mask and re-invokes a song row composable with the
 * arguments captured at construction. Mode 0 calls PlaylistSongScreen.SongRow with the host cast
 * to MusicPlaylistSong. Any other mode calls SingerSongScreen.SongRow with the host cast to
 * MusicSingerSong. The host type must therefore match the mode, or the cast throws
 * ClassCastException.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class DownloadPanelWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses which row invoke calls: 0 selects the playlist row and any other value selects the
     * singer row.
     */
    public final int mode;

    public DownloadPanelWrapper(Object host, List songs, int index, boolean enabled, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, int changed, int mode) {
        this.mode = mode;
        this.host = host;
        this.songs = songs;
        this.index = index;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                // changedArg is cast to Integer on the next line, so a non-Integer argument throws
                // ClassCastException there; its value is otherwise ignored.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags passed on come from the stored changed value with its lowest bit set,
                // run through updateChangedFlags, rather than from the incoming mask.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function0 dismiss = this.onDismiss;
                kotlin.jvm.functions.Function0 confirm = this.onConfirm;
                PlaylistSongScreen.SongRow((MusicPlaylistSong) this.host, this.songs, this.index, this.enabled, dismiss, confirm, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function0 dismiss = this.onDismiss;
                kotlin.jvm.functions.Function0 confirm = this.onConfirm;
                SingerSongScreen.SongRow((MusicSingerSong) this.host, this.songs, this.index, this.enabled, dismiss, confirm, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public final int changed;
    public final List songs;
    public final boolean enabled;
    public final Object host;
    public final int index;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
}
