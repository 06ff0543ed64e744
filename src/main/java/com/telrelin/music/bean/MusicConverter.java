/*
 * Maps each of the three kuwo item models to a CommonMusic through its six-argument constructor,
 * so the platform label is always KUWO. The overloads differ in where they take the id and picture
 * from and in which extra fields they copy.
 */
package com.telrelin.music.bean;

import com.telrelin.music.bean.kw.KwBang;
import com.telrelin.music.bean.kw.KwSearch;
import com.telrelin.music.bean.kw.KwSinger;

/**
 * Turns the kuwo list items into CommonMusic. All of them are kuwo songs, keyed "酷我_<id>".
 */
public final class MusicConverter {
    public static final String KUWO = "酷我";

    private MusicConverter() {
    }

    public static CommonMusic convert(KwBang.Music item) {
        // Takes pic and falls back to albumpic only when pic is null or empty; albumpic may itself
        // be null.
        String pic = item.pic != null && !item.pic.isEmpty() ? item.pic : item.albumpic;
        return new CommonMusic(KUWO, item.id, item.name, item.artist, item.album, pic);
    }

    public static CommonMusic convert(KwSinger.Music item) {
        CommonMusic music = new CommonMusic(KUWO, item.rid, item.name, item.artist, item.album, item.pic);
        // hasmv is an int, so the flag is stored as text such as "0" or "1".
        music.setIsMv(String.valueOf(item.hasmv));
        return music;
    }

    public static CommonMusic convert(KwSearch.AbsList item) {
        String id = item.targetId;
        // targetId wins; only when it is null or empty is the id cut from musicRid, so
        // "MUSIC_12345" becomes "12345". If both are missing, the key ends in "null", or in
        // nothing when targetId is "".
        if ((id == null || id.isEmpty()) && item.musicRid != null) {
            id = item.musicRid.replace("MUSIC_", "");
        }
        // The cover is left as ""; only the two short web picture fields are copied from the
        // search item.
        CommonMusic music = new CommonMusic(KUWO, id, item.name, item.artist, item.album, "");
        music.setIsMv(item.mvFlag);
        music.setOriginal(item.original);
        music.setWebAlbumPicShort(item.webAlbumPicShort);
        music.setWebArtistPicShort(item.webArtistPicShort);
        return music;
    }
}
