/*
 * Holds one chart page's songs. Gson leaves musiclist null when the key is absent, so callers
 * should check it before looping.
 */
package com.telrelin.music.bean.kw;

import java.util.List;

/**
 * Gson model of a kuwo chart song list: {"musiclist":[{id,name,artist,album,pic,...}]}.
 */
public class KwBang {
    private List<Music> musiclist;

    public List<Music> getMusiclist() {
        return musiclist;
    }

    public static class Music {
        public String id;
        public String name;
        public String artist;
        public String album;
        public String pic;
        public String albumpic;
    }
}
