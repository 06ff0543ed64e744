/*
 * Handler that collects the songs whose ids are in a selection set, stores them in
 * SelectionStates.downloadSongs, and then calls onSuccess. Mode 0 expects MusicPlaylistSong items
 * and stores the selected ones as they are. Any other mode expects MusicSingerSong items and
 * converts each one to a MusicPlaylistSong first. An empty selection shows a short toast and
 * returns without touching the state or calling onSuccess.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DownloadAction implements kotlin.jvm.functions.Function0 {
    public DownloadAction(List songs, Context context, kotlin.jvm.functions.Function0 onSuccess, Set selectedIds, int mode) {
        this.mode = mode;
        this.songs = songs;
        this.context = context;
        this.onSuccess = onSuccess;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        List selected;
        Context context = this.context;
        kotlin.jvm.functions.Function0 onSuccess = this.onSuccess;
        Set selectedIds = this.selectedIds;

        switch(this.mode) {
            case 0: {
                Iterable iterable = this.songs;
                selected = new ArrayList();
                // The result keeps the order of songs, not of the set. For songs with ids 1, 2 and
                // 3 and selectedIds {3, 1}, selected is [song 1, song 3]. Songs that share a
                // selected id are all kept.
                for(Object element: iterable) {
                    MusicPlaylistSong song = (MusicPlaylistSong) element;
                    if(selectedIds.contains(song.id)) {
                        selected.add(element);
                    }
                }

                if(selected.isEmpty()) {
                    Toast.makeText(context, "请先选择要下载的歌曲", Toast.LENGTH_SHORT).show();
                    return kotlin.Unit.INSTANCE;
                }

                ((androidx.compose.runtime.MutableState) SelectionStates.downloadSongs).setValue(selected);
                onSuccess.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Iterable iterable = this.songs;
                selected = new ArrayList();
                for(Object element: iterable) {
                    MusicSingerSong song = (MusicSingerSong) element;
                    if(selectedIds.contains(song.id)) {
                        selected.add(element);
                    }
                }

                if(selected.isEmpty()) {
                    Toast.makeText(context, "请先选择要下载的歌曲", Toast.LENGTH_SHORT).show();
                    return kotlin.Unit.INSTANCE;
                }

                androidx.compose.runtime.MutableState currentSongs = SelectionStates.currentSongs;
                // collectionSizeOrDefault returns the size of selected here, because selected is a
                // list, so converted is presized to match it.
                ArrayList converted = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selected, 10));
                for(Object element: ((Iterable)selected)) {
                    MusicSingerSong song = (MusicSingerSong) element;
                    // Each converted song copies title, artist, album and id, and gets a fixed
                    // source label string.
                    converted.add(new MusicPlaylistSong(song.title, song.artist, song.album, song.id, "酷我"));
                }

                ((androidx.compose.runtime.MutableState) SelectionStates.downloadSongs).setValue(converted);
                onSuccess.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
    public final kotlin.jvm.functions.Function0 onSuccess;

    public final int mode;
    public final Set selectedIds;
    public final Context context;
    public final List songs;
}
