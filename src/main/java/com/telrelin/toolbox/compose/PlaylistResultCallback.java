/*
 * Receives the untyped result of a PlaylistManager playlist query and writes it into two Compose
 * states: a filtered list of PlaylistEntity items and a Boolean set to true.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.music.bean.PlaylistEntity;

import playlist.PlaylistManager;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistResultCallback implements PlaylistManager.PlaylistsCallback<Object> {
    public final androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlistsState;
    public final androidx.compose.runtime.MutableState<Boolean> loadingState;

    public PlaylistResultCallback(androidx.compose.runtime.MutableState<List<PlaylistEntity>> playlistsState, androidx.compose.runtime.MutableState<Boolean> loadingState) {
        this.playlistsState = playlistsState;
        this.loadingState = loadingState;
    }

    @Override
    public final void onResult(Object result) {
        // A null or non-List result becomes the empty list of emptyList(). From a list, only PlaylistEntity
        // elements are kept, so nulls and other types are dropped.
        Iterable iterableArrayList = result instanceof List ? (List) result : null;
        // Example: a result of [entity, null, "x"] yields a one-item list holding just entity. A
        // String result yields the empty list.
        if (iterableArrayList != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterableArrayList) {
                if (obj instanceof PlaylistEntity) {
                    arrayList.add(obj);
                }
            }
            iterableArrayList = arrayList;
        } else {
            iterableArrayList = kotlin.collections.CollectionsKt.emptyList();
        }
        // The list is stored before loadingState becomes true. Both writes happen on every call,
        // including calls with empty results.
        this.playlistsState.setValue((List) iterableArrayList);
        this.loadingState.setValue(Boolean.TRUE);
    }
}
