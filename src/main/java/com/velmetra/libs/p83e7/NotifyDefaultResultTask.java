/*
 * Runnable that reports result 0 to a playlists callback when run, so the report can be posted to
 * another thread; a null callback makes it do nothing.
 */
package com.velmetra.libs.p83e7;

import playlist.PlaylistManager;

public final class NotifyDefaultResultTask implements Runnable {
    public final PlaylistManager.PlaylistsCallback callback;

    public NotifyDefaultResultTask(PlaylistManager.PlaylistsCallback playlistsCallback) {
        this.callback = playlistsCallback;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onResult(0);
        }
    }
}
