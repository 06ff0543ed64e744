/*
 * Turns the CommonMusic list currently held in musicState into MusicPlaylistSong entries and hands
 * them to MusicUrlResolver3.playSongs with the stored position. The state is read on each call, so
 * the list played is the one current when the action runs, not when it was built.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.music.bean.CommonMusic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConvertAndSubmitMusic implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int position;
    public final androidx.compose.runtime.MutableState<List<CommonMusic>> musicState;

    public ConvertAndSubmitMusic(int position, Context context, androidx.compose.runtime.MutableState musicState) {
        this.context = context;
        this.position = position;
        this.musicState = musicState;
    }

    @Override
    public final Object invoke() {
        List list = this.musicState.getValue();
        // The new list is sized to the source list's length and filled in source order, so
        // position still points at the same song.
        ArrayList<MusicPlaylistSong> songs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CommonMusic music = (CommonMusic) it.next();
            String title = music.getTitle();
            if (title == null) {
                title = "";
            }
            String artist = music.getArtist();
            if (artist == null) {
                artist = "";
            }
            String pic = music.getPic();
            if (pic == null) {
                pic = "";
            }
            String id = music.getId();
            if (id == null) {
                id = "";
            }
            String type = music.getType();
            // A null title, artist, pic or id becomes an empty string and a null type becomes a
            // fixed default source label, so no null reaches the constructor; an empty list still
            // calls playSongs with no songs.
            MusicPlaylistSong song = new MusicPlaylistSong(title, artist, pic, id, type == null ? "酷我" : type);
            songs.add(song);
        }
        MusicUrlResolver3.playSongs(this.context, songs, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
