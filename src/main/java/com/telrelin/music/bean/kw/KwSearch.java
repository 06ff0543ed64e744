/*
 * Maps the search page's uppercase keys onto Java fields through SerializedName, so the fields can
 * be renamed but the annotation strings must match the response exactly. Every value, including
 * the MV flag, is read as a String, and absent keys stay null.
 */
package com.telrelin.music.bean.kw;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a kuwo song search page: {"abslist":[...]}. MUSICRID reads "MUSIC_<id>".
 */
public class KwSearch {
    @SerializedName("abslist")
    private List<AbsList> absList;

    public List<AbsList> getAbsList() {
        return absList;
    }

    public static class AbsList {
        @SerializedName("MUSICRID")
        public String musicRid;
        /**
         * MusicConverter takes the id from here first and turns to MUSICRID only when this is null
         * or empty.
         */
        @SerializedName("DC_TARGETID")
        public String targetId;
        @SerializedName("NAME")
        public String name;
        @SerializedName("ARTIST")
        public String artist;
        @SerializedName("ALBUM")
        public String album;
        @SerializedName("MVFLAG")
        public String mvFlag;
        @SerializedName("ORIGINAL")
        public String original;
        @SerializedName("web_albumpic_short")
        public String webAlbumPicShort;
        @SerializedName("web_artistpic_short")
        public String webArtistPicShort;
    }
}
