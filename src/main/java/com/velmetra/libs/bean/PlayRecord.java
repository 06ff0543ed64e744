package com.velmetra.libs.bean;

/**
 * 影视播放记录：影片 id、标题、封面、播放地址、最近播放的时间戳，以及看到的线路、集数、位置和时长（Gson 按字段存取）。
 */
public class PlayRecord {

    private String id;
    private String title;
    private String pic;
    private String url;
    private long timestamp;
    // Where the movie player stopped: line (source) index, episode index and name, position and
    // duration in ms (MoviePlayerActivity writes them; the history list shows them).
    private int lineIndex;
    private int episodeIndex;
    private String episodeName;
    private long position;
    private long duration;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
