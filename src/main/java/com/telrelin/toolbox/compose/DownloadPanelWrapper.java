package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Mode 0 renders PlaylistSongScreen.SongRow with host as a MusicPlaylistSong. Any other mode
 * renders SingerSongScreen.SongRow with host as a MusicSingerSong. A host of the other type throws
 * ClassCastException.
 */
public final class DownloadPanelWrapper implements functions.Callback2 {
    public final int mode;

    public DownloadPanelWrapper(Object host, List songs, int index, boolean enabled, functions.Callback0 onDismiss, functions.Callback0 onConfirm, int changed, int mode) {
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
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                // The stored changed value with its low bit set is what gets passed on. The
                // incoming changedArg is only type-checked.
                int flags = androidx.compose.runtime.r_2.c(this.changed | 1);
                functions.Callback0 dismiss = this.onDismiss;
                functions.Callback0 confirm = this.onConfirm;
                PlaylistSongScreen.SongRow((MusicPlaylistSong) this.host, this.songs, this.index, this.enabled, dismiss, confirm, composer, flags);
                return core.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                // Same flag handling as mode 0. Only the target screen and the host type differ.
                int flags = androidx.compose.runtime.r_2.c(this.changed | 1);
                functions.Callback0 dismiss = this.onDismiss;
                functions.Callback0 confirm = this.onConfirm;
                SingerSongScreen.SongRow((MusicSingerSong) this.host, this.songs, this.index, this.enabled, dismiss, confirm, composer, flags);
                return core.Unit.INSTANCE;
            }
        }
    }

    public final int changed;
    public final List songs;
    public final boolean enabled;
    public final Object host;
    public final int index;
    public final functions.Callback0 onConfirm;
    public final functions.Callback0 onDismiss;
}
