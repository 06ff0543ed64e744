/*
 * Click action for one SingerSong. Kind 0 checks whether the song id is a favorite under a fixed
 * source string, stores the opposite state as a new Song and shows a short Toast matching the new
 * state. Any other kind shares the title and artist. Both branches then call onDone.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

public final class FavoriteToggleAction4 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final SingerSong item;
    public final kotlin.jvm.functions.Function0 onDone;

    public FavoriteToggleAction4(Context context, SingerSong singerSong, kotlin.jvm.functions.Function0 onDone, int i) {
        this.kind = i;
        this.context = context;
        this.item = singerSong;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String apiSourceStr = this.item.id;
                // The same source string is used for this lookup and for the stored Song, so a
                // later isFavorite check for this id finds the entry just written.
                boolean favorite = MusicSongFavoritesKt.isFavorite(this.context, "酷我", apiSourceStr);
                MusicSongFavoritesKt.setFavorite(this.context, new Song(this.item.title, this.item.artist, this.item.pic, this.item.id, "酷我"), !favorite);
                Toast.makeText(this.context, !favorite ? "已收藏" : "已取消收藏", Toast.LENGTH_SHORT).show();
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                String title = this.item.title;
                String artist = this.item.artist;
                MusicSongFavoritesKt.shareSong(this.context, title, artist);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
