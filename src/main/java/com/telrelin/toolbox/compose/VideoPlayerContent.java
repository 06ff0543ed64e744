/*
 * Captures the full input of one video player page, from the favorite flag and playback position
 * to four action callbacks and the hosting Activity, so the page can be composed again from a
 * single object.
 */
package com.telrelin.toolbox.compose;

import android.app.Activity;

import com.telrelin.toolbox.player.VideoPlayerHelper;

/**
 * Replays PlayerPage with the stored arguments in constructor order. changed is passed with bit 0
 * set through updateChangedFlags. Any change to field order must match PlayerPage's parameters.
 */
public final class VideoPlayerContent implements kotlin.jvm.functions.Function2 {
    public final boolean isFavorite;
    public final VideoPlayerHelper player;
    public final String videoUrl;
    public final String title;
    /**
     * position is passed through unchanged, and no range is enforced here.
     */
    public final int position;
    public final kotlin.jvm.functions.Function0 onFavorite;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onDownload;
    public final kotlin.jvm.functions.Function0 onBack;
    public final Activity activity;
    public final int changed;

    /**
     * Every value is held by reference as given, so the Activity and the callbacks stay reachable
     * for as long as this object does. No argument is checked for null.
     */
    public VideoPlayerContent(boolean isFavorite, VideoPlayerHelper player, String videoUrl, String title, int position, kotlin.jvm.functions.Function0 onFavorite, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onDownload, kotlin.jvm.functions.Function0 onBack, Activity activity, int changed) {
        this.isFavorite = isFavorite;
        this.player = player;
        this.videoUrl = videoUrl;
        this.title = title;
        this.position = position;
        this.onFavorite = onFavorite;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onBack = onBack;
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The runtime's Integer argument is read and discarded. Only the stored changed mask
        // shapes the flags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VideoPlayerScreen.PlayerPage(this.isFavorite, this.player, this.videoUrl, this.title, this.position, this.onFavorite, this.onShare, this.onDownload, this.onBack, this.activity, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
