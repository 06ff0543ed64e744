/*
 * Hides a progress bar once an image view shows a drawable with a positive intrinsic width. It
 * polls by re-posting itself on the image view every 100 ms. It stops early if the view holder is
 * no longer bound, and hides the bar anyway after about three seconds.
 */
package com.telrelin.toolbox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ScreenshotLoadWatcher implements Runnable {
    public View progressBar;
    public android.widget.ImageView imageView;
    public RecyclerView.ViewHolder holder;
    public int attempt;
    public ScreenshotLoadWatcher(ImageView imageView, View progressBar, RecyclerView.ViewHolder holder) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.holder = holder;
        this.attempt = 0;
    }
    @Override
    public void run() {
        // A negative position means the holder is unbound, so it stops without touching views that
        // may now belong to another row.
        if (holder.getBindingAdapterPosition() < 0) return;
        android.graphics.drawable.Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Poll until the image has loaded, giving up after 30 tries
        attempt++;
        // The count lives on the instance and is never reset, so re-running the same watcher
        // continues the count.
        if (attempt < 30) {
            imageView.postDelayed(this, 100);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
