/*
 * Result callback that turns an untyped result into a List of PlaylistEntity for onPlaylists. A
 * List keeps only its PlaylistEntity elements, in their original order, and anything else,
 * including null, yields an empty list.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.music.bean.PlaylistEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PlaylistFilterCallback implements G5.a_2.c_2<Object> {
    public final kotlin.jvm.functions.Function1<List<PlaylistEntity>, kotlin.Unit> onPlaylists;

    public PlaylistFilterCallback(kotlin.jvm.functions.Function1<? super List<PlaylistEntity>, kotlin.Unit> onPlaylists) {
        this.onPlaylists = (kotlin.jvm.functions.Function1<List<PlaylistEntity>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onPlaylists;
    }

    @Override
    public final void onResult(Object obj) {
        List list = obj instanceof List ? (List) obj : null;
        Collection playlists;
        if (list != null) {
            playlists = new ArrayList();
            // Elements of other types, and null elements, are skipped, so [p1, "x", null, p2]
            // becomes [p1, p2].
            for (Object element : list) {
                if (element instanceof PlaylistEntity) {
                    playlists.add(element);
                }
            }
        } else {
            playlists = kotlin.collections.CollectionsKt.emptyList();
        }
        ((kotlin.jvm.functions.Function1) this.onPlaylists).invoke(playlists);
    }
}
