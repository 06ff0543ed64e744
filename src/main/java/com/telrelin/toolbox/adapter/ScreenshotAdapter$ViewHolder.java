package com.telrelin.toolbox.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScreenshotAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public ScreenshotAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
