package com.velmetra.libs.factory;

/**
 * Same as {@link com.velmetra.libs.crossfade.CrossFadeTransitionOptions}; some callers use it under this name.
 */
public class BitmapFadeFactory extends com.velmetra.libs.crossfade.CrossFadeTransitionOptions {
    public BitmapFadeFactory(com.bumptech.glide.request.transition.TransitionFactory<android.graphics.drawable.Drawable> realFactory) {
        super(realFactory);
    }
}
