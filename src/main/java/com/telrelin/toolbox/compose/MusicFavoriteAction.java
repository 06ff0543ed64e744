/*
 * Click action over a CommonMusic that either toggles its favourite status (mode 0) or shares it
 * (mode 1), then calls the captured completion callback. Constructor argument order fixes the
 * mode: item first gives the toggle, context first gives the share. Each nullable field of the
 * item is replaced by a fallback before use, so the stored Song and the share text receive no null
 * values.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.telrelin.music.bean.CommonMusic;

public final class MusicFavoriteAction implements Function0 {
    public final CommonMusic $item;
    public final Function0 $onDone;
    public final int mode;
    public final Context $context;

    public MusicFavoriteAction(Context context, CommonMusic item, Function0 onDone) {
        this.mode = 1;
        this.$context = context;
        this.$item = item;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String type = this.$item.getType();
                // A missing type falls back to a fixed source string, so items without a type are
                // stored and looked up under that source.
                if (type == null) {
                    type = "酷我";
                }
                String source = type;
                String id = this.$item.getId();
                // The id falls back to the title and then to the empty string; for example, an
                // item with no id but title X is keyed by its source and X.
                if (id == null) {
                    id = this.$item.getTitle();
                    if (id == null) {
                        id = "";
                    }
                }
                String songId = id;
                Context context = this.$context;
                boolean isFavorite = MusicSongFavoritesKt.isFavorite(context, source, songId);
                String title = this.$item.getTitle();
                if (title == null) {
                    title = "";
                }
                String artist = this.$item.getArtist();
                if (artist == null) {
                    artist = "";
                }
                String pic = this.$item.getPic();
                if (pic == null) {
                    pic = "";
                }
                // The new Song carries the same source and songId used in the lookup, so the
                // stored record matches the next isFavorite query and a second call undoes the
                // first.
                MusicSongFavoritesKt.setFavorite(context, new Song(title, artist, pic, songId, source), !isFavorite);
                Toast.makeText(this.$context, !isFavorite ? "已收藏" : "已取消收藏", Toast.LENGTH_SHORT).show();
                // The callback runs after the toast in both branches.
                this.$onDone.invoke();
                return Unit.INSTANCE;
            default:
                String title2 = this.$item.getTitle();
                if (title2 == null) {
                    title2 = "";
                }
                String artist2 = this.$item.getArtist();
                MusicSongFavoritesKt.shareSong(this.$context, title2, artist2 != null ? artist2 : "");
                this.$onDone.invoke();
                return Unit.INSTANCE;
        }
    }

    public MusicFavoriteAction(CommonMusic item, Context context, Function0 onDone) {
        this.mode = 0;
        this.$item = item;
        this.$context = context;
        this.$onDone = onDone;
    }
}
