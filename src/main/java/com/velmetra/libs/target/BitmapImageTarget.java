/*
 * Routes Glide's setResource call through onResourceReady to onBitmapLoaded. By default,
 * onBitmapLoaded passes the bitmap to BitmapImageViewTarget's own setResource, which shows it.
 * Overriding either hook replaces this display step, and calling super from the override keeps it.
 */
package com.velmetra.libs.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 的位图 ImageView 目标。子类可覆盖 setResource，或覆盖 onResourceReady(Bitmap) / onBitmapLoaded(Bitmap) 自己把图设到控件上。
 */
public class BitmapImageTarget extends BitmapImageViewTarget {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /** 图片就绪：默认交给 onBitmapLoaded。 */
    public void onResourceReady(Bitmap resource) {
        onBitmapLoaded(resource);
    }

    /** 图片就绪的另一名字（影视列表的适配器覆盖它）：默认设到目标 ImageView。 */
    public void onBitmapLoaded(Bitmap resource) {
        super.setResource(resource);
    }

    @Override
    protected void setResource(Bitmap resource) {
        onResourceReady(resource);
    }
}
