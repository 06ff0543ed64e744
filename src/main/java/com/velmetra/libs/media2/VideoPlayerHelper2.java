package com.velmetra.libs.media2;

import F1.c_2;
import F1.s_2;

import I1.a_2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.z_2;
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
        this.appContext = context.getApplicationContext();
    }

    public void initPlayer(PlayerView view) {
        if (player != null) {
            release();
        }
        this.playerView = view;

        ExoPlayer.b_2 builder = new ExoPlayer.b_2(appContext);
        c_2 audioAttributes = new c_2(3, 0, 1, 1, 0);
        //设置音频属性并启用音频焦点处理
        a_2.f(!builder.w);
        builder.k = audioAttributes;
        builder.l = true;
        z_2 exoPlayer = builder.a();
        player = exoPlayer;

        exoPlayer.M(2);

        //绑定
        view.setPlayer(player);

        //隐藏PlayerView不必要的控制按钮
        hideControls(view);
    }

    public void play() {
        if (player != null) {
            player.I();
        }
    }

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

    public void playUrl(String url) {
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }

        //准备
        player.w(s_2.a(Uri.parse(url)));
        player.c();
        //自动播放
        player.y(true);
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.i();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }
}
