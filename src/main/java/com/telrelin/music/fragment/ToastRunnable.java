/*
 * Shows a long toast with the given message through the fragment's context; the callbacks post it
 * to the fragment's main handler so it runs on the main looper.
 */
package com.telrelin.music.fragment;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    private final MusicHomeFragment fragment;
    private final String message;

    ToastRunnable(MusicHomeFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show();
    }
}
