package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

/**
 * Builds a button whose click action carries context, playlist and both state holders into an E_2
 * instance.
 */
public final class PlaylistOptionsContent implements V6.p_2 {
    public final Context context;
    public final PlaylistEntity playlist;
    public final androidx.compose.runtime.i0_2<PlaylistEntity> selectedPlaylist;
    public final androidx.compose.runtime.i0_2<List<PlaylistEntity>> playlists;

    public PlaylistOptionsContent(Context context, PlaylistEntity playlist, androidx.compose.runtime.i0_2<PlaylistEntity> selectedPlaylist, androidx.compose.runtime.i0_2<List<PlaylistEntity>> playlists) {
        this.context = context;
        this.playlist = playlist;
        this.selectedPlaylist = selectedPlaylist;
        this.playlists = playlists;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.t() is true, this returns after
        // composer.v() and builds neither the action nor the button.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.v();
            return K6.u_2.a;
        }
        composer.L(-160960618);
        Context context = this.context;
        boolean contextChanged = composer.l(context);
        PlaylistEntity playlistEntity = this.playlist;
        boolean changed = contextChanged | composer.l(playlistEntity);
        Object cached = composer.g();
        // Only context and playlist are compared. A new selectedPlaylist or playlists holder on
        // its own keeps the action cached earlier.
        if (changed || cached == androidx.compose.runtime.i_2.a_2.a) {
            cached = new androidx.compose.material3.internal.E_2(context, playlistEntity, this.selectedPlaylist, this.playlists, 2);
            composer.E(cached);
        }
        V6.a_2 onClick = (V6.a_2) cached;
        composer.D();
        androidx.compose.material3.S_2.d(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.confirmTextButtonLambda, composer, 805306368, 510);
        return K6.u_2.a;
    }
}
