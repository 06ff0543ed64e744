/*
 * Plays music when called. If the captured list is empty, it plays only the single captured song;
 * otherwise it plays the whole list starting at position count. The kind field says which song
 * type data holds. Types other than MusicPlaylistSong are copied into a new MusicPlaylistSong from
 * their title, artist, pic and id before playing, because playSong only takes that type.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

/**
 * 空列表处理:
 *
 * 列表为空时播放 data 对应的单首，否则从 count 位置播放整个列表。
 *
 * @param kind data 的类型：0=MusicPlaylistSong, 1=MusicRankSong, 2=MusicSongItem, 其他=MusicSingerSong
 */
public final class EmptyListHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Must match the runtime type of data, or the cast in the empty-list branch throws
     * ClassCastException. The non-empty branch never casts data, so a wrong kind goes unnoticed
     * there.
     */
    public final int kind;
    public final List list;
    public final Context context;
    public final Object data;
    /**
     * Start index passed to playSongs; it is read only when the list is non-empty.
     */
    public final int count;

    public EmptyListHandler(List list, Context context, Object data, int count, int kind) {
        this.kind = kind;
        this.list = list;
        this.context = context;
        this.data = data;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                List listImmutable = list;
                if (listImmutable.isEmpty()) {
                    // No conversion is needed, because kind 0 data is already the type that
                    // playSong takes.
                    MusicUrlResolver3.playSong(context, (MusicPlaylistSong) data);
                } else {
                    MusicUrlResolver3.playSongs(context, listImmutable, count);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List listImmutable = list;
                if (listImmutable.isEmpty()) {
                    MusicRankSong song = (MusicRankSong) data;
                    MusicUrlResolver3.playSong(context, new MusicPlaylistSong(song.title, song.artist, song.pic, song.id, song.source));
                } else {
                    MusicUrlResolver3.playSongs(context, listImmutable, count);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                List listImmutable = list;
                if (listImmutable.isEmpty()) {
                    MusicSongItem song = (MusicSongItem) data;
                    MusicUrlResolver3.playSong(context, new MusicPlaylistSong(song.title, song.artist, song.pic, song.id, song.source));
                } else {
                    MusicUrlResolver3.playSongs(context, listImmutable, count);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and casts data to MusicSingerSong.
            default: {
                List listImmutable = list;
                if (listImmutable.isEmpty()) {
                    MusicSingerSong song = (MusicSingerSong) data;
                    // The source is a fixed literal rather than a field of the song, so every
                    // singer song is played under that same source.
                    MusicUrlResolver3.playSong(context, new MusicPlaylistSong(song.title, song.artist, song.pic, song.id, "酷我"));
                } else {
                    MusicUrlResolver3.playSongs(context, listImmutable, count);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
