package com.velmetra.libs.transform;

/**
 * Same as {@link com.velmetra.libs.gradient.GradientTransform}; some callers import it from this package.
 */
public class GradientTransform extends com.velmetra.libs.gradient.GradientTransform {
    public GradientTransform(android.graphics.PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
