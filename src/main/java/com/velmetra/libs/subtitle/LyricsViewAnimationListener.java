/*
 * Value-animator update listener that keeps a LyricsView and two integer values, all fixed at
 * construction, for its per-frame callback.
 */
package com.velmetra.libs.subtitle;

import android.animation.ValueAnimator;

import com.telrelin.music.view.lrcview.LyricsView;

public final class LyricsViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LyricsView view;
    public final int first;
    public final int second;

    public LyricsViewAnimationListener(LyricsView view, int first, int second) {
        this.view = view;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
    }
}
