/*
 * Restart lambda that reruns one of two item composables with the values captured at construction.
 * The CommonMusic constructor sets mode 0 and calls PlaylistComposables2.MusicItem; the Song
 * constructor sets mode 1 and calls ListHolder.SongItem. Both constructors fill the same fields,
 * so $item holds whichever item type the mode expects and invoke casts it back. The integer
 * argument is unboxed but not otherwise used; the stored change flags, with bit 0 set, go through
 * r_2.c instead.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.telrelin.music.bean.CommonMusic;

public final class CommonMusicItemContent implements Function2 {
    /**
     * Declared as Object because it holds a CommonMusic in mode 0 and a Song in mode 1; a mismatch
     * fails with ClassCastException in invoke.
     */
    public final Object $item;
    public final Function0 $onDelete;
    public final Function0 $onFavorite;
    public final Function0 $onMore;
    public final Function0 $onPlay;
    public final int mode;
    public final boolean $isFavorite;
    public final int $$changed;

    public CommonMusicItemContent(CommonMusic item, boolean isFavorite, Function0 onPlay, Function0 onFavorite, Function0 onDelete, Function0 onMore, int changed) {
        this.mode = 0;
        this.$item = item;
        this.$isFavorite = isFavorite;
        this.$onPlay = onPlay;
        this.$onFavorite = onFavorite;
        this.$onDelete = onDelete;
        this.$onMore = onMore;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags before r_2.c; for example, stored flags 6
                // become 7.
                int changed = r_2.c(this.$$changed | 1);
                PlaylistComposables2.MusicItem((CommonMusic) this.$item, this.$isFavorite, this.$onPlay, this.$onFavorite, this.$onDelete, this.$onMore, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = r_2.c(this.$$changed | 1);
                ListHolder.SongItem((Song) this.$item, this.$onPlay, this.$isFavorite, this.$onFavorite, this.$onDelete, this.$onMore, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the first constructor, with onPlay before isFavorite,
     * matching the argument order of ListHolder.SongItem.
     */
    public CommonMusicItemContent(Song item, Function0 onPlay, boolean isFavorite, Function0 onFavorite, Function0 onDelete, Function0 onMore, int changed) {
        this.mode = 1;
        this.$item = item;
        this.$onPlay = onPlay;
        this.$isFavorite = isFavorite;
        this.$onFavorite = onFavorite;
        this.$onDelete = onDelete;
        this.$onMore = onMore;
        this.$$changed = changed;
    }
}
