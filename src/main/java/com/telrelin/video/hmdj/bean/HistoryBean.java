package com.telrelin.video.hmdj.bean;

import java.io.Serializable;

/**
 * One watched short drama, as the three drama sections (Hema, Hongguo, Qimao) store it in their
 * history lists: the drama's id, title, cover and description, the episode watched last (index and
 * name) and when.
 */
public class HistoryBean implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String content;
    private int lastPosition;
    private String lastChapterName;
    private long updateTime;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
