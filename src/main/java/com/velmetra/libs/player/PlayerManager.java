package com.velmetra.libs.player;

import com.telrelin.music.bean.CommonMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The music play queue: the list being played and the index of the current song. One instance for
 * the whole app; PlayQueue is the same singleton under its other name.
 */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private final List<CommonMusic> playList = new ArrayList<>();
    private int playIndex = -1;

    protected PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the queue with a copy of the list; the index is kept only if still inside it. */
    public synchronized void setPlayList(List<CommonMusic> list) {
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        if (playIndex >= playList.size()) {
            playIndex = playList.isEmpty() ? -1 : 0;
        }
    }

    public synchronized List<CommonMusic> getPlayList() {
        return new ArrayList<>(playList);
    }

    public synchronized void setPlayIndex(int index) {
        playIndex = index >= 0 && index < playList.size() ? index : -1;
    }

    public synchronized int getPlayIndex() {
        return playIndex;
    }

    /** The song at the index, or null when the queue is empty. */
    public synchronized CommonMusic getCurrentMusic() {
        return playIndex >= 0 && playIndex < playList.size() ? playList.get(playIndex) : null;
    }

    /** Moves to the next song, wrapping to the first; returns the new index (-1 if empty). */
    public synchronized int next() {
        if (playList.isEmpty()) return -1;
        playIndex = (playIndex + 1) % playList.size();
        return playIndex;
    }

    /** Moves to the previous song, wrapping to the last; returns the new index (-1 if empty). */
    public synchronized int previous() {
        if (playList.isEmpty()) return -1;
        playIndex = playIndex <= 0 ? playList.size() - 1 : playIndex - 1;
        return playIndex;
    }

    public void setMusicList(List<CommonMusic> list) {
        setPlayList(list);
    }

    public void setCurrentIndex(int index) {
        setPlayIndex(index);
    }

    public int getCurrentIndex() {
        return getPlayIndex();
    }
}
