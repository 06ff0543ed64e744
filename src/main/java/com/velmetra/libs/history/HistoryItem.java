package com.velmetra.libs.history;

/** One movie played in the movie-site section: its id (the detail address), title, cover, address and when. */
public class HistoryItem {
    private String id;
    private String title;
    private String pic;
    private String url;
    private long lastPlayTime;

    public HistoryItem() {
    }

    public HistoryItem(String id, String title, String pic, String url) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.url = url;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
}
