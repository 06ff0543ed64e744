/*
 * Models two levels: getData().getList() yields the songs, and either level is null when its key
 * is absent. total is kept as a String, not a number.
 */
package com.telrelin.music.bean.kw;

import java.util.List;

/**
 * Gson model of a kuwo artist's song page: {"data":{"total":n,"list":[{rid,name,artist,album,pic,hasmv}]}}.
 */
public class KwSinger {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String total;
        private List<Music> list;

        public String getTotal() {
            return total;
        }

        public List<Music> getList() {
            return list;
        }
    }

    public static class Music {
        public String rid;
        public String name;
        public String artist;
        public String album;
        public String pic;
        /**
         * As an int, a missing key leaves 0 rather than null.
         */
        public int hasmv;
    }
}
