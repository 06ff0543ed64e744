/*
 * Owns one ExoPlayer and the PlayerView it is bound to. initPlayer must run before play, playUrl,
 * pause or stop do anything, since each of them ignores a null player. release stops and frees the
 * player and unbinds the view, after which initPlayer is needed again.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * 视频播放辅助类
 * 提供视频播放的初始化、控制和生命周期管理功能
 */
public class VideoPlayerHelper2 {

    public final Context appContext;

    public ExoPlayer player;

    public PlayerView playerView;

    public VideoPlayerHelper2(Context context) {
        // Holding only the application context keeps the long-lived player from retaining an
        // Activity.
        this.appContext = context.getApplicationContext();
    }

    public void initPlayer(PlayerView view) {
        // Re-initialising first frees the old player and unbinds the previous view, so two players
        // never coexist.
        if (player != null) {
            release();
        }
        this.playerView = view;

        ExoPlayer.Builder builder = new ExoPlayer.Builder(appContext);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        //设置音频属性并启用音频焦点处理
        builder.setAudioAttributes(audioAttributes, true);
        ExoPlayer exoPlayer = builder.build();
        player = exoPlayer;

        // REPEAT_MODE_ALL loops the current media indefinitely.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        //绑定
        view.setPlayer(player);

        //隐藏PlayerView不必要的控制按钮
        hideControls(view);
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    /**
     * Either id may be absent from the controller layout in use, so each lookup is null-checked
     * before hiding.
     */
    public final void hideControls(PlayerView playerView) {

        //隐藏“视频设定”按钮（通常包含清晰度/字幕等设置）
        View settingsBtn = playerView.findViewById(androidx.media3.ui.R.id.exo_settings);
        if (settingsBtn != null) {
            settingsBtn.setVisibility(View.GONE);
        }

        //隐藏“音频轨道/字幕”按钮（如果有）
        View trackBtn = playerView.findViewById(androidx.media3.ui.R.id.exo_track_selection_view);
        if (trackBtn != null) {
            trackBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Calling it again does nothing because both fields are already null. Unbinding the view
     * prevents it from keeping a released player.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Replaces whatever item was set before. setPlayWhenReady(true) starts playback as soon as
     * preparation finishes.
     */
    public void playUrl(String url) {
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }

        //准备
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        //自动播放
        player.setPlayWhenReady(true);
    }

    /**
     * Clearing items leaves an idle player with an empty playlist, so play() alone has nothing to
     * play until playUrl is called again.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }
}
