/*
 * Holds one song's display data and its source; the six-argument constructor stores the platform
 * label as type and builds uniqueKey from it and the id. The five-argument constructor only
 * reorders its arguments into that one, with an empty album. Everything else is plain getters and
 * setters, and selected is a boolean that only setSelected changes.
 */
package com.telrelin.music.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One song of any source (kuwo, kugou, netease, QQ). Stored by Gson in the playlist and favourite
 * stores, so the field names are the stored keys. uniqueKey tells songs of different sources apart.
 */
public class CommonMusic {
    private String id;
    private String title;
    private String artist;
    private String album;
    private String pic;
    /** Source label, e.g. 酷我 / 酷狗 / 网易云 / QQ. */
    private String type;
    private String uniqueKey;
    private String original;
    /**
     * The annotation fixes the JSON key to "isMv", the same as the field name, so renaming the
     * field would still read and write the same stored key.
     */
    @SerializedName("isMv")
    private String isMv;
    private String webAlbumPicShort;
    private String webArtistPicShort;
    private boolean selected;

    /**
     * Leaves every string null and selected false; Gson starts from this state before filling in
     * the fields it finds.
     */
    public CommonMusic() {
    }

    public CommonMusic(String platform, String id, String name, String artist, String album, String cover) {
        this.type = platform;
        this.id = id;
        this.title = name;
        this.artist = artist;
        this.album = album;
        this.pic = cover;
        // The key is computed only here, so a later setType or setId does not change it; for
        // example, ("酷我", "123", …) gives "酷我_123", and a null id gives "酷我_null".
        this.uniqueKey = platform + "_" + id;
    }

    /**
     * The argument order differs from the other constructor: name goes to title, pic to the cover,
     * and type to the platform label.
     */
    public CommonMusic(String name, String artist, String pic, String id, String type) {
        this(type, id, name, artist, "", pic);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Falls back to type_id when no key was set, so every song has one. */
    public String getUniqueKey() {
        // An empty key counts as unset too; the fallback is rebuilt on every call and never saved,
        // so a null type and id give "null_null".
        if (uniqueKey == null || uniqueKey.isEmpty()) {
            return type + "_" + id;
        }
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getIsMv() {
        return isMv;
    }

    public void setIsMv(String isMv) {
        this.isMv = isMv;
    }

    public String getWebAlbumPicShort() {
        return webAlbumPicShort;
    }

    public void setWebAlbumPicShort(String webAlbumPicShort) {
        this.webAlbumPicShort = webAlbumPicShort;
    }

    public String getWebArtistPicShort() {
        return webArtistPicShort;
    }

    public void setWebArtistPicShort(String webArtistPicShort) {
        this.webArtistPicShort = webArtistPicShort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
