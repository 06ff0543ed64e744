package com.velmetra.libs.model;

import com.velmetra.libs.bean.PlayRecord;

/**
 * The movie player's (MoviePlayerActivity) name for a play-history record, with its vod* names:
 * the same record that the history list reads ({@link PlayRecord}: vodId is the id, vodName the
 * title, vodPic the cover, baseUrl the url that the player is opened with, epName the episode
 * name), stored by the same {@code player.history.HistoryManager}.
 */
public class PlayHistory extends PlayRecord {

    public String getVodId() {
        return getId();
    }

    public void setVodId(String vodId) {
        setId(vodId);
    }

    public String getVodName() {
        return getTitle();
    }

    public void setVodName(String vodName) {
        setTitle(vodName);
    }

    public String getVodPic() {
        return getPic();
    }

    public void setVodPic(String vodPic) {
        setPic(vodPic);
    }

    public String getBaseUrl() {
        return getUrl();
    }

    public void setBaseUrl(String baseUrl) {
        setUrl(baseUrl);
    }

    public String getEpName() {
        return getEpisodeName();
    }

    public void setEpName(String epName) {
        setEpisodeName(epName);
    }
}
