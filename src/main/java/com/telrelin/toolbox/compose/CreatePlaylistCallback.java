/*
 * Runs after a playlist is created. It clears the loading flag and the name field, shows a success
 * toast and closes the creation state. It then asks PlaylistManager for the sorted playlists,
 * whose SortedPlaylistsCallback refreshes the list state.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.telrelin.music.bean.PlaylistEntity;
import playlist.PlaylistManager;

import java.util.List;

public final class CreatePlaylistCallback implements PlaylistManager.PlaylistsCallback<Object> {
    public final Context context;
    public final MutableState<Boolean> creating;
    public final MutableState<Boolean> loading;
    public final MutableState<String> playlistName;
    public final MutableState<List<PlaylistEntity>> playlists;

    public CreatePlaylistCallback(Context context, MutableState<Boolean> loading, MutableState<String> playlistName, MutableState<Boolean> creating, MutableState<List<PlaylistEntity>> playlists) {
        this.context = context;
        this.loading = loading;
        this.playlistName = playlistName;
        this.creating = creating;
        this.playlists = playlists;
    }

    @Override
    public final void onResult(Object unused) {
        this.loading.setValue(Boolean.FALSE);
        this.playlistName.setValue("");
        Toast.makeText(this.context, "创建成功", Toast.LENGTH_SHORT).show();
        this.creating.setValue(Boolean.FALSE);
        // The reload starts last, after creating is set to false, and the same creating state is
        // passed on to the next callback.
        PlaylistManager.Companion.getInstance(this.context).getSortedPlaylists(new SortedPlaylistsCallback(this.playlists, this.creating));
    }
}
