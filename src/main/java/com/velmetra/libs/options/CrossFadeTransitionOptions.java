package com.velmetra.libs.options;

/**
 * Same as {@link com.velmetra.libs.crossfade.CrossFadeTransitionOptions}; some callers import it from this package.
 */
public class CrossFadeTransitionOptions extends com.velmetra.libs.crossfade.CrossFadeTransitionOptions {
    public CrossFadeTransitionOptions(com.bumptech.glide.request.transition.TransitionFactory<android.graphics.drawable.Drawable> realFactory) {
        super(realFactory);
    }
}
