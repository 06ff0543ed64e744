/*
 * Flips the favorite mark of one song and records the change. It first clears visibilityState
 * through LyricsKt.setToggleValue, then calls MusicSongFavoritesKt.setFavorite with the opposite
 * of the captured isFavorite, then adds one to counter.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

public final class RefreshAction2 implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final MusicPlaylistSong music;
    public final boolean isFavorite;
    public final androidx.compose.runtime.MutableState visibilityState;
    public final androidx.compose.runtime.MutableIntState counter;

    public RefreshAction2(Context context, MusicPlaylistSong music, boolean isFavorite, androidx.compose.runtime.MutableState visibilityState, androidx.compose.runtime.MutableIntState counter) {
        this.context = context;
        this.music = music;
        this.isFavorite = isFavorite;
        this.visibilityState = visibilityState;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        LyricsKt.setToggleValue(this.visibilityState, false);
        // isFavorite is fixed at construction, so repeated calls on one instance all request the
        // same value; with isFavorite false, every call asks to mark the song.
        MusicSongFavoritesKt.setFavorite(this.context, this.music, !this.isFavorite);
        androidx.compose.runtime.MutableIntState counter = this.counter;
        counter.setIntValue(counter.getIntValue() + 1);
        return kotlin.Unit.INSTANCE;
    }
}
