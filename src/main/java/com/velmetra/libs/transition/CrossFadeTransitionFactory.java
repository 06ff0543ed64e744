/*
 * Static helpers that turn a DrawableCrossFadeFactory into options for a Glide Drawable request.
 * The class holds no state, so the result depends only on the factory passed in.
 */
package com.velmetra.libs.transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Drawable 请求的淡入过渡（Glide 的 DrawableTransitionOptions.withCrossFade）；各方法同义。
 */
public class CrossFadeTransitionFactory {

    /**
     * Each of the four methods passes the factory unchanged, so a caller may use any of them and
     * get identical options.
     */
    public static DrawableTransitionOptions create(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }

    public static DrawableTransitionOptions of(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }

    public static DrawableTransitionOptions withCrossFade(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }

    public static DrawableTransitionOptions wrap(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.withCrossFade(factory);
    }
}
