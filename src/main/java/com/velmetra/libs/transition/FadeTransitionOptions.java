package com.velmetra.libs.transition;

/**
 * Same as {@link com.velmetra.libs.transition.DrawableTransitionFactory}; some callers use it under this name.
 */
public class FadeTransitionOptions extends com.velmetra.libs.transition.DrawableTransitionFactory {

}
