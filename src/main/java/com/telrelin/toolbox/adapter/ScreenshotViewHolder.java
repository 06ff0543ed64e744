/*
 * A row holder for RecyclerView that only wraps the item view, with no fields or logic of its own.
 */
package com.telrelin.toolbox.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScreenshotViewHolder extends RecyclerView.ViewHolder {

    public ScreenshotViewHolder(View itemView) {
        super(itemView);
    }
}
