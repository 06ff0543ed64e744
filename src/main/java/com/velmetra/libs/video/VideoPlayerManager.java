/*
 * The player is built lazily on first use and attached to whichever PlayerView is bound, so
 * bindPlayerView, prepare and setUrl can come in any order. release drops the player; the next
 * call builds a fresh one.
 */
package com.velmetra.libs.video;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * One media3 ExoPlayer shown in a PlayerView: bind the view, prepare, give the URL (it starts
 * playing), release when done.
 */
public class VideoPlayerManager {
    private final Context context;
    private ExoPlayer player;
    private PlayerView playerView;

    public VideoPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * After release() the view field stays set, so a player rebuilt here is attached again to the
     * same view.
     */
    private ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            if (playerView != null) {
                playerView.setPlayer(player);
            }
        }
        return player;
    }

    public void bindPlayerView(PlayerView view) {
        this.playerView = view;
        if (view != null) {
            view.setPlayer(player());
        }
    }

    public void prepare() {
        player().prepare();
    }

    public void setUrl(String url) {
        // A null URL is ignored, and whatever was playing keeps playing.
        if (url == null) return;
        ExoPlayer p = player();
        p.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        p.prepare();
        // Playback starts on its own once enough media is buffered.
        p.setPlayWhenReady(true);
    }

    public void release() {
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (player != null) {
            player.release();
            // Clearing the field lets this manager be reused after release.
            player = null;
        }
    }
}
