package com.velmetra.libs.crossfade;

/**
 * Same as {@link com.velmetra.libs.transition.CrossFadeTransitionFactory}; some callers import it from this package.
 */
public class CrossFadeTransitionFactory extends com.velmetra.libs.transition.CrossFadeTransitionFactory {

}
