/*
 * Adapts a Drawable transition factory for Bitmap loads by handing it to Glide's
 * BitmapTransitionFactory, which does all the work.
 */
package com.velmetra.libs.crossfade;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * 把 Drawable 的过渡（如淡入）用到位图请求上（Glide 的 BitmapTransitionFactory）。
 */
public class CrossFadeTransitionOptions extends BitmapTransitionFactory {

    public CrossFadeTransitionOptions(TransitionFactory<Drawable> realFactory) {
        super(realFactory);
    }
}
