package com.velmetra.libs.player;

/**
 * The other name of the play queue: PlayQueue.getInstance() is PlayerManager's one instance
 * (setMusicList/setCurrentIndex are setPlayList/setPlayIndex).
 */
public final class PlayQueue extends PlayerManager {
    private PlayQueue() {
    }
}
