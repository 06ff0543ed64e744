/*
 * Mutable point with x, y, a width and an alpha that defaults to 255. copyFrom and set change only
 * position and width, never alpha.
 */
package com.velmetra.libs.pe812;

public class StrokePoint {
    public int alpha;
    public float width;
    public float x;
    public float y;

    public StrokePoint() {
        alpha = 255;
    }

    public StrokePoint(float f, float f2) {
        alpha = 255;
        x = f;
        y = f2;
    }

    public void copyFrom(StrokePoint strokePoint) {
        x = strokePoint.x;
        y = strokePoint.y;
        width = strokePoint.width;
    }

    public void set(float f, float f2, float f3) {
        x = f;
        y = f2;
        width = f3;
    }
}
