/*
 * Supplies one full-screen page per VideoItem, each inflated from item_short_video and exposing
 * its PlayerView and speed-tip card through VideoViewHolder. Binding leaves the page untouched.
 * ShortVideoPlayerHelper.playAt looks up a holder by adapter position and attaches the single
 * shared player, controls and gestures to it.
 */
package com.telrelin.toolbox.lorbero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velmetra.libs.media.VideoItem;
import com.telrelin.toolbox.R;

import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.VideoViewHolder> {
    private final List<VideoItem> videoList;

    public ShortVideoAdapter(List<VideoItem> videoList) {
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages instead of throwing.
        if (videoList != null)
            return videoList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
    }

    /**
     * Looks up the two views once per inflated page, so the helper can reach them through the
     * holder without searching the layout again.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public PlayerView playerView;
        public MaterialCardView speedTipCard;

        public VideoViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.player_view);
            speedTipCard = itemView.findViewById(R.id.speed_tip_card);
        }
    }
}
