/*
 * Composes a TextButton for a playlist option. Its click handler is an E_2 built from the context,
 * the playlist and the selected-playlist and playlists states. The handler is remembered inside a
 * replace group, so recompositions reuse it until the context or playlist instance changes. The
 * button content is PlaylistComposables.confirmTextButtonLambda.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

public final class PlaylistOptionsContent implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final PlaylistEntity playlist;
    public final androidx.compose.runtime.MutableState<PlaylistEntity> selectedPlaylist;
    public final androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlists;

    public PlaylistOptionsContent(Context context, PlaylistEntity playlist, androidx.compose.runtime.MutableState<PlaylistEntity> selectedPlaylist, androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlists) {
        this.context = context;
        this.playlist = playlist;
        this.selectedPlaylist = selectedPlaylist;
        this.playlists = playlists;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of the changed value equal 2 and the composer allows skipping, the
        // body is skipped and the earlier output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        composer.startReplaceGroup(-160960618);
        Context context = this.context;
        boolean contextChanged = composer.changedInstance(context);
        PlaylistEntity playlistEntity = this.playlist;
        boolean changed = contextChanged | composer.changedInstance(playlistEntity);
        Object cached = composer.rememberedValue();
        // A new E_2 is built only when the context or playlist instance differs from the last
        // composition or nothing is stored yet. The two MutableState fields are not compared, so a
        // different state object alone keeps the old handler.
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new androidx.compose.material3.internal.E_2(context, playlistEntity, this.selectedPlaylist, this.playlists, 2);
            composer.updateRememberedValue(cached);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
        composer.endReplaceGroup();
        androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, PlaylistComposables.confirmTextButtonLambda, composer, 805306368, 510);
        return kotlin.Unit.INSTANCE;
    }
}
