/*
 * Static helpers with no state that wrap a TransitionFactory<Bitmap> for Glide. Each of the five
 * methods hands the factory unchanged to BitmapTransitionOptions.with, so they differ only in
 * name.
 */
package com.velmetra.libs.transition;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * 位图请求的过渡（Glide 的 BitmapTransitionOptions.with）；各方法同义。
 */
public class DrawableTransitionFactory {

    /**
     * The options are typed for Bitmap, so they fit a request whose resource type is Bitmap (one
     * built with asBitmap()), not a Drawable request.
     */
    public static BitmapTransitionOptions create(TransitionFactory<Bitmap> factory) {
        return BitmapTransitionOptions.with(factory);
    }

    public static BitmapTransitionOptions of(TransitionFactory<Bitmap> factory) {
        return BitmapTransitionOptions.with(factory);
    }

    public static BitmapTransitionOptions with(TransitionFactory<Bitmap> factory) {
        return BitmapTransitionOptions.with(factory);
    }

    public static BitmapTransitionOptions withTransition(TransitionFactory<Bitmap> factory) {
        return BitmapTransitionOptions.with(factory);
    }

    public static BitmapTransitionOptions wrap(TransitionFactory<Bitmap> factory) {
        return BitmapTransitionOptions.with(factory);
    }
}
