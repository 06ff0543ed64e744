package com.velmetra.libs.drawabletransition;

/**
 * Same as {@link com.velmetra.libs.transition.CrossFadeTransitionFactory}; some callers use it under this name.
 */
public class DrawableTransitions extends com.velmetra.libs.transition.CrossFadeTransitionFactory {

}
