/*
 * Composes a TextButton for one song in a playlist. Its click runs a PlaybackImportAction built
 * from the context, the playlist, the song and the selected-song, song-list and dialog states. The
 * action is remembered in a replace group and rebuilt only when the context, playlist or song
 * instance changes. The button content comes from ButtonLambdas.confirmButton.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

public final class SongMenuContent implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final PlaylistEntity playlist;
    public final CommonMusic music;
    public final androidx.compose.runtime.MutableState<CommonMusic> selectedMusic;
    public final androidx.compose.runtime.MutableState<List<CommonMusic>> musicList;
    public final androidx.compose.runtime.MutableState<Boolean> showDialog;

    public SongMenuContent(Context context, PlaylistEntity playlist, CommonMusic music, androidx.compose.runtime.MutableState<CommonMusic> selectedMusic, androidx.compose.runtime.MutableState<List<CommonMusic>> musicList, androidx.compose.runtime.MutableState<Boolean> showDialog) {
        this.context = context;
        this.playlist = playlist;
        this.music = music;
        this.selectedMusic = selectedMusic;
        this.musicList = musicList;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Low two changed bits of 2 with a skipping composer end the call through skipToGroupEnd,
        // so no new button is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        composer.startReplaceGroup(908766054);
        Context context = this.context;
        boolean contextChanged = composer.changedInstance(context);
        PlaylistEntity playlistEntity = this.playlist;
        boolean playlistChanged = contextChanged | composer.changedInstance(playlistEntity);
        CommonMusic music = this.music;
        // The three changedInstance checks are joined with the non-short-circuit |, so every check
        // runs on each pass and the composer's reads stay in a fixed order.
        boolean changed = playlistChanged | composer.changedInstance(music);
        Object cached = composer.rememberedValue();
        // With no stored value yet, the Empty marker forces the first build even though no input
        // reports a change.
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new PlaybackImportAction(context, playlistEntity, music, this.selectedMusic, this.musicList, this.showDialog);
            composer.updateRememberedValue(cached);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
        composer.endReplaceGroup();
        androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ButtonLambdas.confirmButton, composer, 805306368, 510);
        return kotlin.Unit.INSTANCE;
    }
}
