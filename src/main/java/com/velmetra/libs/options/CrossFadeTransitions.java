package com.velmetra.libs.options;

/**
 * Same as {@link com.velmetra.libs.transition.CrossFadeTransitionFactory}; some callers use it under this name.
 */
public class CrossFadeTransitions extends com.velmetra.libs.transition.CrossFadeTransitionFactory {

}
