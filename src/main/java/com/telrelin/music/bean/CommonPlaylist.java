/*
 * Holds the id, name and cover of a collected online playlist; only uniqueId can change after
 * construction. Neither constructor sets uniqueId, so it reads 0 until setUniqueId is called.
 */
package com.telrelin.music.bean;

/**
 * An online playlist the user collected (prefs music_playlist_collect_sp).
 */
public class CommonPlaylist {
    private String id;
    private String name;
    private String coverImg;
    private long uniqueId;

    public CommonPlaylist() {
    }

    public CommonPlaylist(String id, String name, String coverImg) {
        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }
}
