/*
 * Runs one menu action on a song when called and also calls onDone. Kind 0 calls onDone before
 * queuing the song. Kind 1 and the default share-song branch call onDone only after their work
 * finishes. Kind 1 reads whether the song is a favorite, stores the opposite and shows a short
 * toast that names the new state.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

/**
 * 歌曲菜单动作:
 * kind 0: 先调用 onDone，再 MusicPlayback.enqueueSong
 * kind 1: 切换收藏状态并提示，然后调用 onDone
 * 其他: MusicSongFavoritesKt.shareSong，然后调用 onDone
 */
public final class FavoriteActions implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 onDone;
    public final Context context;
    public final MusicPlaylistSong item;

    /**
     * This three-argument form fixes kind at 0, the enqueue action.
     */
    public FavoriteActions(kotlin.jvm.functions.Function0 onDone, Context context, MusicPlaylistSong item) {
        this.kind = 0;
        this.onDone = onDone;
        this.context = context;
        this.item = item;
    }

    public FavoriteActions(Context context, MusicPlaylistSong item, kotlin.jvm.functions.Function0 onDone, int kind) {
        this.kind = kind;
        this.context = context;
        this.item = item;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                onDone.invoke();
                MusicPlayback.enqueueSong(context, item);
                break;
            }
            case 1: {
                String source = item.source;
                String id = item.id;
                // The lookup is keyed on source and id, so two songs that share both count as the
                // same favorite.
                boolean isFav = MusicSongFavoritesKt.isFavorite(context, source, id);
                MusicSongFavoritesKt.setFavorite(context, item, !isFav);
                // The message reflects the new state: isFav false means the song has just been
                // added.
                String msg = !isFav ? "已收藏" : "已取消收藏";
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, msg, 0).show();
                onDone.invoke();
                break;
            }
            default: {
                String title = item.title;
                String artist = item.artist;
                MusicSongFavoritesKt.shareSong(context, title, artist);
                onDone.invoke();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
