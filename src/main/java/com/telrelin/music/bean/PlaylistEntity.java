package com.telrelin.music.bean;

/**
 * A local playlist as stored by both PlaylistManager versions (prefs music_playlist_sp, key
 * key_playlists). The Java store reads getId()/getCreateTime(), the Kotlin one playlistId and
 * creationTime: both name the same fields.
 */
public class PlaylistEntity {
    private String id;
    private String name;
    private String cover;
    private long createTime;

    public PlaylistEntity() {
        this(null, "", "");
    }

    /** A playlist with a known id, such as "default_playlist". */
    public PlaylistEntity(String id, String name) {
        this(id, name, "");
    }

    /** A null id gets a new one made from the creation time. */
    public PlaylistEntity(String id, String name, String cover) {
        this.createTime = System.currentTimeMillis();
        this.id = id != null ? id : String.valueOf(createTime);
        this.name = name;
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public String getPlaylistId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreationTime() {
        return createTime;
    }
}
