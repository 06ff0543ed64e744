/*
 * Holds one song's descriptive metadata as a plain mutable record: artist, title, album, length,
 * bitrate, lyric and cover locations, file size and two timestamps. Every field is public, so the
 * setters and getters are only one way to reach them. Nothing is validated, and fields that are
 * never set stay null or zero.
 */
package com.velmetra.libs.model;

public class SongInfo {
    public String artist;
    public String title;
    public String album;
    public long duration;
    public int bitrate;

    public String lyricUrl;
    public String coverUrl;

    /**
     * Stored as an int, unlike the long duration and timestamps, so values above Integer.MAX_VALUE
     * cannot be held here.
     */
    public int fileSize;

    /**
     * Has a setter but no getter, so readers use the public field directly.
     */
    public long updateTime;
    public long lastModified;

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }

    public long getDuration() {
        return duration;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getBitrate() {
        return bitrate;
    }
}
