package com.velmetra.libs.drawable;

/**
 * Same as {@link com.velmetra.libs.transition.DrawableTransitionFactory}; some callers import it from this package.
 */
public class DrawableTransitionFactory extends com.velmetra.libs.transition.DrawableTransitionFactory {

}
