/*
 * Runnable that captures a remove callback and a removed flag, then delivers the flag when run.
 * With a null callback, run does nothing.
 */
package com.velmetra.libs.p83e7;

import playlist.PlaylistManager;

public final class NotifyRemovedTask implements Runnable {
    public final PlaylistManager.RemoveCallback callback;
    public final boolean removed;

    public NotifyRemovedTask(PlaylistManager.RemoveCallback removeCallback, boolean z) {
        this.callback = removeCallback;
        this.removed = z;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onRemoved(removed);
        }
    }
}
