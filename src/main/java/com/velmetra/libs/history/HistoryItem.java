package com.velmetra.libs.history;

import com.velmetra.libs.bean.PlayRecord;

/**
 * One movie played in the movie-site section: its id (the detail address), title, cover, address
 * and when. It is a play record ({@link PlayRecord}), so the history list's adapter
 * (PlayHistoryAdapter) shows it as it shows the movie player's records.
 */
public class HistoryItem extends PlayRecord {
    private long lastPlayTime;

    public HistoryItem() {
    }

    public HistoryItem(String id, String title, String pic, String url) {
        setId(id);
        setTitle(title);
        setPic(pic);
        setUrl(url);
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
}
