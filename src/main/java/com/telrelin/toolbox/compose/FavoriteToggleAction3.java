/*
 * Click action for a MusicSongItem. Depending on the mode given at construction, it either flips
 * the item's favourite status or shares it, and in both cases it then passes the dialog state with
 * false to ArtistListUtil.setVisible.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteToggleAction3 implements Function0 {
    public final MutableState $dialogState;
    public final MusicSongItem $item;
    public final int mode;
    public final Context $context;

    public FavoriteToggleAction3(Context context, MusicSongItem item, MutableState dialogState, int mode) {
        this.mode = mode;
        this.$context = context;
        this.$item = item;
        this.$dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The favourite record is rebuilt from the item's title, artist, pic, id and
                // source. The current status is looked up by source and id and the opposite value
                // is stored, so two calls restore the first state.
                Song song = new Song(this.$item.title, this.$item.artist, this.$item.pic, this.$item.id, this.$item.source);
                boolean isFavorite = MusicSongFavoritesKt.isFavorite(this.$context, this.$item.source, this.$item.id);
                MusicSongFavoritesKt.setFavorite(this.$context, song, !isFavorite);
                // The message is chosen from the status before the toggle; duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(this.$context, !isFavorite ? "已收藏" : "已取消收藏", 0).show();
                ArtistListUtil.setVisible(this.$dialogState, false);
                return Unit.INSTANCE;
            // Any mode other than 0 shares using only the title and artist.
            default:
                Context context = this.$context;
                MusicSongItem item = this.$item;
                MusicSongFavoritesKt.shareSong(context, item.title, item.artist);
                ArtistListUtil.setVisible(this.$dialogState, false);
                return Unit.INSTANCE;
        }
    }
}
