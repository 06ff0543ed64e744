/*
 * Turns a single-pointer touch stream into a stroke whose width drops as the pointer moves faster.
 * onTouchEvent routes down, move and up events to startStroke, addSample and finishStroke.
 * addSample derives each sample's width from its speed and feeds the shared CurveInterpolator.
 * finishStroke samples that curve into points, hands them to drawStroke and then clears them.
 * setPaint must run before the first down event, because startStroke rejects a null paint and the
 * width model scales from the paint's stroke width. Subclasses supply onDistance, drawSegment and
 * drawPoint, and may override derivePaint to use another paint.
 */
package com.velmetra.libs.pe812;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

public abstract class AbstractStrokeBrush {
    public CurveInterpolator curve = new CurveInterpolator();
    /**
     * Scaled speed of the latest segment (distance times 0.008). It is reset to 0 when a stroke
     * starts and when a second pointer goes down.
     */
    public double currentSpeed;
    public StrokePoint lastPoint = new StrokePoint(0.0f, 0.0f);
    public double previousWidth;
    public Paint paint;
    /**
     * Filled only by finishStroke with sampled curve points, read by drawStroke, then emptied by
     * clearPoints.
     */
    public ArrayList<StrokePoint> points = new ArrayList<>();
    public double baseWidth;
    public int activePointerId = 0;
    public StrokePoint currentPoint;


    // Decodes a hex string whose bytes are XOR-chained with a key derived from crc8Key.
    public static String decryptString(String data, int crc8Key) {
        try {
            int dataLen = data.length() / 2;
            char[] charList = data.toCharArray();
            byte[] byteArray = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                byteArray[i] = (byte)("".indexOf(charList[i * 2 + 1]) | "".indexOf(charList[i * 2]) << 4);
            }
            byte crc = (byte) (0x01f ^ crc8Key);
            byteArray[0] = (byte) (0x01f ^ byteArray[0]);
            for (int i = 1; i < dataLen; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ crc ^ byteArray[i - 1]);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    // The width shrinks as the weighted speed of the stroke grows.
    public double computeWidth(double speed, double lastSpeed, double distance, double smoothingFactor, double lastWidth) {
        return baseWidth * Math.exp(Math.log(smoothingFactor * 2.0) * -(0.4 * lastSpeed + 0.6 * speed));
    }

    public void addSample(TouchSample touchSample, Canvas canvas) {
        StrokePoint strokePoint = new StrokePoint(touchSample.x, touchSample.y);
        double hypot = Math.hypot(strokePoint.x - lastPoint.x, strokePoint.y - lastPoint.y);
        // A 100 px move gives a speed of 0.8, which feeds the exponent in computeWidth.
        double d = hypot * 0.008f;
        double currentWidth;
        // With fewer than two points, the stored currentSpeed acts as the previous speed.
        // Otherwise currentSpeed is overwritten first, so both speed arguments are equal.
        if (this.points.size() < 2) {
            currentWidth = computeWidth(d, currentSpeed, hypot, 1.7d, previousWidth);
        } else {
            currentSpeed = d;
            currentWidth = computeWidth(d, currentSpeed, hypot, 1.7d, previousWidth);
        }
        strokePoint.width = (float) currentWidth;
        previousWidth = currentWidth;
        // Fewer than two points restarts the curve between the previous sample and this one.
        // Otherwise the curve is extended by one more point.
        if (points.size() < 2) {
            curve.reset(lastPoint, strokePoint);
        } else {
            curve.advanceTo(strokePoint);
        }
        onDistance(hypot);
        lastPoint = strokePoint;
    }

    public abstract void onDistance(double d);

    /**
     * Always reads pointer index 0, whichever pointer triggered the event.
     */
    public TouchSample toSample(MotionEvent event) {
        return new TouchSample(event.getX(0), event.getY(0), event.getPressure(), event.getToolType(0));
    }

    /**
     * currentPoint must already be set by finishStroke or drawStroke, or the comparison throws.
     */
    public void drawIfMoved(Canvas canvas, StrokePoint strokePoint, Paint paint) {
        if (!(currentPoint.x == strokePoint.x && currentPoint.y == strokePoint.y)) {
            drawSegment(canvas, strokePoint, paint);
        }
    }

    public abstract void drawSegment(Canvas canvas, StrokePoint strokePoint, Paint paint);

    /**
     * A null return means startStroke keeps the current paint. Subclasses return a replacement.
     */
    public Paint derivePaint(Paint paint) {
        return null;
    }

    public void finishStroke(TouchSample touchSample, Canvas canvas) {
        if (this.points.size() != 0) {
            currentPoint = new StrokePoint(touchSample.x, touchSample.y);
            double hypot = Math.hypot(currentPoint.x - lastPoint.x, currentPoint.y - lastPoint.y);

            currentPoint.width = 0;
            curve.advanceTo(currentPoint);
            // One curve sample per 20 px of the final segment, plus one. For example, 65 px gives
            // 65/20 = 3, a step of 0.25, and 4 samples per pass.
            double d = 1.0d / (((int) hypot / 20) + 1);
            for (double d2 = 0.0d; d2 < 1.0d; d2 += d) {
                points.add(curve.pointAt(d2));
            }
            // The first pass covers the curve after the end point (width 0) is added. finish()
            // then builds the closing span to that point, so the second pass adds the tapered
            // tail.
            curve.finish();
            for (double d3 = 0.0d; d3 < 1.0d; d3 += d) {
                points.add(curve.pointAt(d3));
            }
            drawStroke(canvas);
            clearPoints();
        }
    }

    public void startStroke(TouchSample touchSample, Canvas canvas) {
        // setPaint must have been called, since baseWidth also comes from it.
        if (this.paint == null) {
            throw new NullPointerException("");
        }
        if (derivePaint(this.paint) != null) {
            paint = derivePaint(this.paint);
        }
        points.clear();
        StrokePoint strokePoint = new StrokePoint(touchSample.x, touchSample.y);
        // A stroke starts at 70% of the paint width with zero speed, so the first move is not
        // treated as fast.
        previousWidth = baseWidth * 0.7;
        strokePoint.width = (float) previousWidth;
        currentSpeed = 0.0d;
        lastPoint = strokePoint;
    }

    /**
     * The FILL style is forced for every stroke. An empty point list draws nothing, and drawPoint
     * reads the first point through currentPoint.
     */
    public void drawStroke(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (points != null && this.points.size() >= 1) {
            currentPoint = points.get(0);
            drawPoint(canvas);
        }
    }

    public abstract void drawPoint(Canvas canvas);

    public void clearPoints() {
        points.clear();
    }


    /**
     * Also fixes baseWidth from the paint's stroke width, so later changes to the paint's width
     * are not picked up until this is called again.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
        this.baseWidth = paint.getStrokeWidth();
    }

    public boolean onTouchEvent(MotionEvent event, Canvas canvas) {
        // Codes follow MotionEvent: 0 down, 1 up, 2 move, 5 pointer down, 6 pointer up.
        int actionMasked = event.getAction() & event.getActionMasked();
        MotionEvent ev = MotionEvent.obtain(event);
        if (actionMasked == 0) {
            this.activePointerId = ev.getPointerId(0);
            startStroke(toSample(ev), canvas);
            return true;
        }
        if (actionMasked == 1) {
            this.activePointerId = ev.getPointerId(0);
            finishStroke(toSample(ev), canvas);
            return true;
        }
        if (actionMasked == 2) {
            // Moves from any pointer other than the tracked one are consumed without drawing.
            if (this.activePointerId != ev.getPointerId(ev.getActionIndex())) {
                return true;
            }
            addSample(toSample(ev), canvas);
            return true;
        }
        // A second pointer resets tracking to pointer id 0 and moves lastPoint to its position
        // without drawing. This path and unknown actions return false.
        if (actionMasked == 5) {
            this.activePointerId = 0;
            this.currentSpeed = 0.0d;
            this.lastPoint = new StrokePoint(ev.getX(ev.getActionIndex()), ev.getY(ev.getActionIndex()));
        } else if (actionMasked == 6) {
            finishStroke(toSample(ev), canvas);
            return true;
        }
        return false;
    }
}
