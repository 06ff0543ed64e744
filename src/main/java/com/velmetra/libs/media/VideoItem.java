/*
 * Mutable holder for one episode's strings. Every field is null until its setter runs, and no
 * method validates, derives or defaults a value. It keeps Object's equals and hashCode, so items
 * with the same values are still distinct.
 */
package com.velmetra.libs.media;

/**
 * 短视频/短剧的一集：标题、来源地址与类型、所属剧集与章节 id，以及解析出的播放地址。
 */
public class VideoItem {

    private String title;
    /**
     * url, playUrl, videoUrl and sourceUrl are four separate fields. Setting one never fills or
     * clears the others, so readers must check the one they need.
     */
    private String url;
    private String playUrl;
    private String videoUrl;
    private String sourceUrl;
    private String sourceType;
    /**
     * The id fields are plain strings, and no link between them is kept here.
     */
    private String dramaId;
    private String chapterId;
    private String episodeId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDramaId() {
        return dramaId;
    }

    public void setDramaId(String dramaId) {
        this.dramaId = dramaId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }
}
