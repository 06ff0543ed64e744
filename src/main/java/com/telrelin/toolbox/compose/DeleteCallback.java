/*
 * Handles the result of a playlist removal. On success it shows a short toast and reloads the
 * playlist's songs into the shared music state through PlaylistComposables2.loadPlaylistSongs,
 * passing the dialog flag along.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.PlaylistEntity;

import java.util.List;

import playlist.PlaylistManager;

public final class DeleteCallback implements PlaylistManager.RemoveCallback {
    public final Context context;
    public final PlaylistEntity playlist;
    public final androidx.compose.runtime.MutableState<List<CommonMusic>> musicState;
    public final androidx.compose.runtime.MutableState<Boolean> showDialog;

    public DeleteCallback(Context context, PlaylistEntity playlist, androidx.compose.runtime.MutableState<List<CommonMusic>> musicState, androidx.compose.runtime.MutableState<Boolean> showDialog) {
        this.context = context;
        this.playlist = playlist;
        this.musicState = musicState;
        this.showDialog = showDialog;
    }

    @Override
    public final void onRemoved(boolean success) {
        // A failed removal does nothing at all, so no message appears and the shown list keeps its
        // old contents.
        if (success) {
            Context context = this.context;
            Toast.makeText(context, "已删除", 0).show();
            PlaylistComposables2.loadPlaylistSongs(context, this.playlist, this.musicState, this.showDialog);
        }
    }
}
