package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

/**
 * Builds a button whose click action is a PlaybackImportAction over context, playlist, music and
 * three state holders.
 */
public final class SongMenuContent implements V6.p_2 {
    public final Context context;
    public final PlaylistEntity playlist;
    public final CommonMusic music;
    public final androidx.compose.runtime.i0_2<CommonMusic> selectedMusic;
    public final androidx.compose.runtime.i0_2<List<CommonMusic>> musicList;
    public final androidx.compose.runtime.i0_2<Boolean> showDialog;

    public SongMenuContent(Context context, PlaylistEntity playlist, CommonMusic music, androidx.compose.runtime.i0_2<CommonMusic> selectedMusic, androidx.compose.runtime.i0_2<List<CommonMusic>> musicList, androidx.compose.runtime.i0_2<Boolean> showDialog) {
        this.context = context;
        this.playlist = playlist;
        this.music = music;
        this.selectedMusic = selectedMusic;
        this.musicList = musicList;
        this.showDialog = showDialog;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.t() is true, this returns after
        // composer.v() with no action or button built.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.v();
            return K6.u_2.a;
        }
        composer.L(908766054);
        Context context = this.context;
        boolean contextChanged = composer.l(context);
        PlaylistEntity playlistEntity = this.playlist;
        boolean playlistChanged = contextChanged | composer.l(playlistEntity);
        CommonMusic music = this.music;
        boolean changed = playlistChanged | composer.l(music);
        Object cached = composer.g();
        // Only context, playlist and music are compared. A new selectedMusic, musicList or
        // showDialog holder on its own keeps the cached action.
        if (changed || cached == androidx.compose.runtime.i_2.a_2.a) {
            cached = new PlaybackImportAction(context, playlistEntity, music, this.selectedMusic, this.musicList, this.showDialog);
            composer.E(cached);
        }
        V6.a_2 onClick = (V6.a_2) cached;
        composer.D();
        androidx.compose.material3.S_2.d(onClick, null, false, null, null, null, null, null, null, ButtonLambdas.confirmButton, composer, 805306368, 510);
        return K6.u_2.a;
    }
}
