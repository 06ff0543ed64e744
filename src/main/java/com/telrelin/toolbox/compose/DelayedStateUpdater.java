/*
 * A Runnable whose job is picked by its constructor. The Context form looks up the sign-in status
 * on the running thread and posts the result, with the state, to the main looper. The state-only
 * form writes false into the state directly.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunner2;

public final class DelayedStateUpdater implements Runnable {
    // 0 fetches the sign-in status and posts it to the main thread, 1 clears the flag
    public final int kind;
    public final androidx.compose.runtime.MutableState visibleState;

    public DelayedStateUpdater(Context context, androidx.compose.runtime.MutableState visibleState) {
        this.kind = 0;
        this.visibleState = visibleState;
    }

    public DelayedStateUpdater(androidx.compose.runtime.MutableState visibleState) {
        this.kind = 1;
        this.visibleState = visibleState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // fetchSignInStatus runs on whatever thread calls run. Only the TaskRunner2 that
                // carries the result and the state is posted to the main Looper.
                SigninState signinState = ComposeScreens.fetchSignInStatus();
                new Handler(Looper.getMainLooper()).post(new TaskRunner2(28, signinState, this.visibleState));
                break;
            default:
                HomeScreenKt2.setBooleanState(this.visibleState, false);
                break;
        }
    }
}
