/*
 * Smooths a sequence of stroke points into chained quadratic Bézier spans whose ends sit at
 * midpoints between raw points, with the raw points acting as controls. setup starts the chain
 * from two points, advance shifts it by one point, and finish closes it to the last point. pointAt
 * samples the current span at t in [0, 1], interpolating x and y on the curve and width linearly.
 * Calls must follow the order setup, then advance as often as needed, then finish, because each
 * step reuses the points left by the previous one.
 */
package com.velmetra.libs.pe812;

public class CurveInterpolator {
    public StrokePoint controlPoint;
    public StrokePoint endPoint;
    public StrokePoint startPoint;
    public StrokePoint targetPoint;

    public CurveInterpolator() {
        controlPoint = new StrokePoint();
        endPoint = new StrokePoint();
        targetPoint = new StrokePoint();
        startPoint = new StrokePoint();
    }

    public void reset(StrokePoint strokePoint, StrokePoint strokePoint2) {
        float f = strokePoint.x;
        float f2 = strokePoint2.x;
        float f3 = strokePoint.y;
        float f4 = strokePoint2.y;
        setup(f, f3, strokePoint.width, f2, f4, strokePoint2.width);
    }

    public void advanceTo(StrokePoint strokePoint) {
        advance(strokePoint.x, strokePoint.y, strokePoint.width);
    }

    public StrokePoint pointAt(double d) {
        float x = (float) sampleX(d);
        float y = (float) sampleY(d);
        float width = (float) sampleWidth(d);
        StrokePoint strokePoint = new StrokePoint();
        strokePoint.set(x, y, width);
        return strokePoint;
    }

    public final double sampleWidth(double d) {
        return lerp(startPoint.width, endPoint.width, d);
    }

    /**
     * The first span runs from the first point to the midpoint of both points, with its control at
     * the quarter point, so it is a straight segment.
     */
    public void setup(float f, float f2, float f3, float f4, float f5, float f6) {
        startPoint.set(f, f2, f3);
        float midpoint = midpoint(f, f4);
        float midpoint2 = midpoint(f2, f5);
        float midpoint3 = midpoint(f3, f6);
        endPoint.set(midpoint, midpoint2, midpoint3);
        controlPoint.set(midpoint(f, midpoint), midpoint(f2, midpoint2), midpoint(f3, midpoint3));
        targetPoint.set(f4, f5, f6);
    }

    /**
     * The old end becomes the new start and the previous raw point becomes the control, so
     * consecutive spans join smoothly at midpoints.
     */
    public void advance(float f, float f2, float f3) {
        startPoint.copyFrom(endPoint);
        controlPoint.copyFrom(targetPoint);
        endPoint.set(midpoint(targetPoint.x, f), midpoint(targetPoint.y, f2), midpoint(targetPoint.width, f3));
        targetPoint.set(f, f2, f3);
    }

    public final double sampleX(double d) {
        return quadratic(startPoint.x, controlPoint.x, endPoint.x, d);
    }

    public final double sampleY(double d) {
        return quadratic(startPoint.y, controlPoint.y, endPoint.y, d);
    }

    /**
     * The control lies midway between start and target, so the closing span is straight up to the
     * last raw point.
     */
    public void finish() {
        startPoint.copyFrom(endPoint);
        controlPoint.set(midpoint(targetPoint.x, startPoint.x), midpoint(targetPoint.y, startPoint.y), midpoint(targetPoint.width, startPoint.width));
        endPoint.copyFrom(targetPoint);
    }

    public final float midpoint(float f, float f2) {
        return (float) ((f + f2) / 2.0d);
    }

    public final double lerp(double d, double d2, double d3) {
        return ((d2 - d) * d3) + d;
    }

    /**
     * Expands to (1-t)²·a + 2t(1-t)·b + t²·c. For example, a=0, b=20, c=20 at t=0.5 gives 15.
     */
    public final double quadratic(double d, double d2, double d3, double d4) {
        return (((d2 - d) * 2.0d * d4) + ((d3 - (2.0d * d2)) + d) * d4 * d4) + d;
    }
}
