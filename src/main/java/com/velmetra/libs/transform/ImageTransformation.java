package com.velmetra.libs.transform;

/**
 * Same as {@link com.velmetra.libs.gradient.GradientTransform}; some callers use it under this name.
 */
public class ImageTransformation extends com.velmetra.libs.gradient.GradientTransform {
    public ImageTransformation(android.graphics.PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
