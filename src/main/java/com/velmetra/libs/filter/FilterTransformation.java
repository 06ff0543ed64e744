package com.velmetra.libs.filter;

/**
 * Same as {@link com.velmetra.libs.gradient.GradientTransform}; some callers use it under this name.
 */
public class FilterTransformation extends com.velmetra.libs.gradient.GradientTransform {
    public FilterTransformation(android.graphics.PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
