/*
 * Runnable that carries an int result to a playlists callback, so the result is delivered on
 * whichever thread runs it; a null callback skips delivery.
 */
package com.velmetra.libs.p83e7;

import playlist.PlaylistManager;

public final class NotifyResultTask implements Runnable {
    public final PlaylistManager.PlaylistsCallback callback;
    public final int result;

    public NotifyResultTask(PlaylistManager.PlaylistsCallback playlistsCallback, int i) {
        this.callback = playlistsCallback;
        this.result = i;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
