/*
 * Holder that bundles a player helper, a long position, fixed strings and a set of MutableState
 * holders so they travel as one value. Every field is final and set once in the constructor. The
 * long and String fields never change. Each MutableState field is the caller's own holder, so
 * writes through it are seen by everyone else holding that holder.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.toolbox.player.VideoPlayerHelper;

import java.util.List;

public final class VideoPlayerState {
    /**
     * Takes eighteen positional arguments, and many of them share a type (String, MutableState of String).
     * Callers must keep this exact order, because a swapped pair compiles without error.
     */
    public VideoPlayerState(VideoPlayerHelper player, long position, androidx.compose.runtime.MutableState<String> title, androidx.compose.runtime.MutableState<String> url, androidx.compose.runtime.MutableState<VideoPlayerHelper> playerState, androidx.compose.runtime.MutableState<String> errorMessage, androidx.compose.runtime.MutableState<Boolean> playing, androidx.compose.runtime.MutableState<String> subtitle, androidx.compose.runtime.MutableState<Integer> quality, androidx.compose.runtime.MutableState<List<PlayerEpisode>> episodes, androidx.compose.runtime.MutableState<List<PlayerLine>> sources, androidx.compose.runtime.MutableState<Integer> selectedIndex, String videoId, Context context, String cover, String referer, String token, androidx.compose.runtime.MutableState<Boolean> loading) {
        // Assigns each argument to the field of the same name with no null or range checks.
        // loading is the last parameter, although its field is declared near the top.
        this.player = player;
        this.position = position;
        this.title = title;
        this.url = url;
        this.playerState = playerState;
        this.errorMessage = errorMessage;
        this.playing = playing;
        this.subtitle = subtitle;
        this.quality = quality;
        this.episodes = episodes;
        this.sources = sources;
        this.selectedIndex = selectedIndex;
        this.videoId = videoId;
        this.context = context;
        this.cover = cover;
        this.referer = referer;
        this.token = token;
        this.loading = loading;
    }

    /**
     * Both player and playerState hold a VideoPlayerHelper. player is fixed at construction, while
     * playerState can later be set to another helper.
     */
    public final androidx.compose.runtime.MutableState<VideoPlayerHelper> playerState;
    public final long position;
    public final androidx.compose.runtime.MutableState<String> subtitle;
    public final VideoPlayerHelper player;
    public final androidx.compose.runtime.MutableState<Boolean> loading;
    public final androidx.compose.runtime.MutableState<String> title;
    public final androidx.compose.runtime.MutableState<String> errorMessage;
    public final androidx.compose.runtime.MutableState<Integer> quality;
    public final androidx.compose.runtime.MutableState<String> url;
    public final androidx.compose.runtime.MutableState<Boolean> playing;
    public final androidx.compose.runtime.MutableState<List<PlayerEpisode>> episodes;
    public final androidx.compose.runtime.MutableState<List<PlayerLine>> sources;
    /**
     * selectedIndex and quality are Integer states; nothing here ties selectedIndex to the size of
     * episodes or sources.
     */
    public final androidx.compose.runtime.MutableState<Integer> selectedIndex;
    public final String videoId;
    public final Context context;
    public final String cover;
    public final String referer;
    public final String token;
}
