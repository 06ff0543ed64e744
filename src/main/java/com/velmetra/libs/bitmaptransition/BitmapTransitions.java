package com.velmetra.libs.bitmaptransition;

/**
 * Same as {@link com.velmetra.libs.transition.DrawableTransitionFactory}; some callers use it under this name.
 */
public class BitmapTransitions extends com.velmetra.libs.transition.DrawableTransitionFactory {

}
