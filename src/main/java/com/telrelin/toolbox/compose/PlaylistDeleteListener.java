/*
 * Removal callback for PlaylistManager. On success it shows a short toast and reloads the sorted
 * playlists, delivering them through a PlaylistFilterCallback wrapped around a
 * StateSetterFunction2 bound to the captured playlists state. On failure it does nothing, and the
 * state keeps its old list.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.telrelin.music.bean.PlaylistEntity;
import com.telrelin.toolbox.activity.StateSetterFunction2;

import java.util.List;

import playlist.PlaylistManager;

public final class PlaylistDeleteListener implements PlaylistManager.RemoveCallback {
    public final Context $context;
    public final MutableState<List<PlaylistEntity>> $playlistsState;

    public PlaylistDeleteListener(Context context, MutableState<List<PlaylistEntity>> playlistsState) {
        this.$context = context;
        this.$playlistsState = playlistsState;
    }

    @Override
    public final void onRemoved(boolean success) {
        if (success) {
            Context context = this.$context;
            Toast.makeText(context, "已删除歌单", 0).show();
            // The setter is built with code 4 and the playlists state, then handed to
            // PlaylistFilterCallback, which receives the reloaded list.
            StateSetterFunction2 setter = new StateSetterFunction2(4, this.$playlistsState);
            List<String> tabTitles = ListHolder.tabTitles;
            // reload the playlists into the state
            PlaylistManager.companion
                    .getInstance(context)
                    .getSortedPlaylists(
                            new PlaylistFilterCallback(setter));
        }
    }
}
