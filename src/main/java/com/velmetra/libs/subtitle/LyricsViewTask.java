/*
 * Runnable bound at construction to one LyricsView, which it keeps in a public final field.
 */
package com.velmetra.libs.subtitle;

import com.telrelin.music.view.lrcview.LyricsView;

public final class LyricsViewTask implements Runnable {
    public final LyricsView view;

    public LyricsViewTask(LyricsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
    }
}
