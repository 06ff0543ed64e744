package com.telrelin.toolbox.compose;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.r_2;

import base.Unit;
import functions.Callback0;
import functions.Callback2;

import com.telrelin.music.bean.CommonMusic;

/**
 * The constructor picks the mode. A CommonMusic item gives mode 0 and a MusicItem call; a Song
 * gives mode 1 and a SongItem call.
 */
public final class CommonMusicItemContent implements Callback2 {
    public final Object $item;
    public final Callback0 $onDelete;
    public final Callback0 $onFavorite;
    public final Callback0 $onMore;
    public final Callback0 $onPlay;
    public final int mode;
    public final boolean $isFavorite;
    public final int $$changed;

    /**
     * Argument order differs from the Song constructor: isFavorite comes before onPlay here and
     * after it there.
     */
    public CommonMusicItemContent(CommonMusic item, boolean isFavorite, Callback0 onPlay, Callback0 onFavorite, Callback0 onDelete, Callback0 onMore, int changed) {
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
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                // The low bit of the stored flags is set before r_2.c. The second argument is only
                // cast and unboxed, so a non-Integer throws ClassCastException.
                int changed = r_2.c(this.$$changed | 1);
                PlaylistComposables2.MusicItem((CommonMusic) this.$item, this.$isFavorite, this.$onPlay, this.$onFavorite, this.$onDelete, this.$onMore, composer, changed);
                break;
            default:
                i_2 composer2 = (i_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = r_2.c(this.$$changed | 1);
                ListHolder.SongItem((Song) this.$item, this.$onPlay, this.$isFavorite, this.$onFavorite, this.$onDelete, this.$onMore, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }

    public CommonMusicItemContent(Song item, Callback0 onPlay, boolean isFavorite, Callback0 onFavorite, Callback0 onDelete, Callback0 onMore, int changed) {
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
