/*
 * Holds a track's title, artist, album and source URL. The constructor leaves localPath null;
 * setLocalPath fills it in later.
 */
package com.velmetra.libs.videocache;

public class TrackInfo {

    // 名称
    public String title;
    // 作者
    public String artist;
    // 专辑名称
    public String album;

    public String url;
    /**
     * Remains null until setLocalPath is called, so getLocalPath returns null before then.
     */
    public String localPath;;

    public TrackInfo(String title, String artist, String album, String url) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.url = url;
    }

    public String getAlbum() {
        return album;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getArtist() {
        return artist;
    }
}
