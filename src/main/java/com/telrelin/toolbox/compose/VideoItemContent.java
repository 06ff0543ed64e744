package com.telrelin.toolbox.compose;

/**
 * Replays itemCard for one MusicSingerItem with its play and share handlers.
 */
public final class VideoItemContent implements V6.p_2 {
    public final MusicSingerItem video;
    public final V6.a_2 onPlay;
    public final V6.a_2 onShare;
    public final int changed;
    public final int changed2;

    public VideoItemContent(MusicSingerItem video, V6.a_2 onPlay, V6.a_2 onShare, int changed, int changed2) {
        this.video = video;
        this.onPlay = onPlay;
        this.onShare = onShare;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 set. changed2 passes through unchanged.
        ListHolder.itemCard(this.video, this.onPlay, this.onShare, composer, androidx.compose.runtime.r_2.c(this.changed | 1), this.changed2);
        return K6.u_2.a;
    }
}
