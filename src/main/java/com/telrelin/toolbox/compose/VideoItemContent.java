/*
 * Stores a MusicSingerItem with play and share actions and two changed masks, and on each invoke
 * re-runs ListHolder.itemCard with them.
 */
package com.telrelin.toolbox.compose;

public final class VideoItemContent implements kotlin.jvm.functions.Function2 {
    public final MusicSingerItem video;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onShare;
    public final int changed;
    public final int changed2;

    public VideoItemContent(MusicSingerItem video, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onShare, int changed, int changed2) {
        this.video = video;
        this.onPlay = onPlay;
        this.onShare = onShare;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask passes through updateChangedFlags with bit 0 set. changed2 goes on
        // as stored, and the runtime's Integer argument is cast but not used.
        ListHolder.itemCard(this.video, this.onPlay, this.onShare, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
