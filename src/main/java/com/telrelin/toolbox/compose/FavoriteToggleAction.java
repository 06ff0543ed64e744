/*
 * Action bound to one MusicRankSong. On invoke it either flips the song's saved favorite state and
 * shows a toast, or shares its title and artist. It then runs onDone in both cases.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

public final class FavoriteToggleAction implements kotlin.jvm.functions.Function0 {
    // 0 toggles the favorite flag of the song, any other value shares it
    public final int kind;
    public final Context context;
    public final MusicRankSong item;
    public final kotlin.jvm.functions.Function0 onDone;

    /**
     * Arguments come as context, song, callback, kind, which is not the field order.
     */
    public FavoriteToggleAction(Context context, MusicRankSong musicRankSong, kotlin.jvm.functions.Function0 callback0, int i) {
        this.kind = i;
        this.context = context;
        this.item = musicRankSong;
        this.onDone = callback0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MusicRankSong musicRankSong = this.item;
                String str = musicRankSong.source;
                String str2 = musicRankSong.id;
                Context context = this.context;
                // The current state is read first by source and id. Its negation is then written
                // with a MusicPlaylistSong built from the rank song's fields. For example, a song
                // not yet saved gives isFavorite false, is stored as a favorite and shows the
                // first message.
                boolean isFavorite = MusicSongFavoritesKt.isFavorite(context, str, str2);
                String str3 = musicRankSong.artist;
                String str4 = musicRankSong.pic;
                MusicSongFavoritesKt.setFavorite(context, new MusicPlaylistSong(musicRankSong.title, str3, str4, str2, str), !isFavorite);
                Toast.makeText(context, !isFavorite ? "已收藏" : "已取消收藏", 0).show();
                this.onDone.invoke();
                break;
            default:
                MusicRankSong musicRankSong2 = this.item;
                String str5 = musicRankSong2.title;
                String str6 = musicRankSong2.artist;
                MusicSongFavoritesKt.shareSong(this.context, str5, str6);
                this.onDone.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
