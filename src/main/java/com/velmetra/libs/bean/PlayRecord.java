package com.velmetra.libs.bean;

/**
 * 影视播放记录：影片 id、标题、封面、播放地址，以及最近播放的时间戳（Gson 按字段存取）。
 */
public class PlayRecord {

    private String id;
    private String title;
    private String pic;
    private String url;
    private long timestamp;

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
}
