/*
 * Click action that, when run, plays the songs currently held in the captured state through
 * MusicUrlResolver3.playSongs, using the context and the kind given at construction.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes the current playlist songs and the captured index to
 * MusicUrlResolver3.playSongs.
 */
public final class ShareResultAction implements Function0 {

    public final Context context;

    public final int kind;

    public final MutableState<List<MusicPlaylistSong>> results;

    public ShareResultAction(int i, Context context, MutableState state) {
        this.context = context;
        this.kind = i;
        this.results = state;
    }

    @Override
    public final Object invoke() {
        List<String> list = ListHolder.items;
        // Read at invoke time, so the list is the state's latest value rather than the one it held
        // when the action was built.
        List<MusicPlaylistSong> songs = this.results.getValue();
        MusicUrlResolver3.playSongs(this.context, songs, this.kind);
        return Unit.INSTANCE;
    }
}
