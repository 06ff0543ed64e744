/*
 * Draws a brush stroke as a chain of overlapping ovals: onDistance samples points along the
 * inherited curve, drawPoint walks those samples, and drawSegment fills the gap from the inherited
 * currentPoint to each new point through drawTrail, after which currentPoint advances.
 */
package com.velmetra.libs.pe812;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalTrailPath extends AbstractStrokeBrush {

  public final void drawTrail(Canvas canvas, double x1, double y1, double width1, double x2, double y2, double width2, Paint paint) {
    double distance = Math.hypot(x1 - x2, y1 - y2);
    // Oval spacing depends on stroke width: under 6 gives 2.0, over 60 gives 4.0, anything else
    // 3.0.
    double delta = paint.getStrokeWidth() < 6 ? 2.0 : (paint.getStrokeWidth() > 60 ? 4.0 : 3.0);
    // E.g. distance 10 with delta 3 gives 3 + 1 = 4 steps; the +1 keeps at least one oval even
    // when both points coincide.
    int steps = (int) (distance / delta) + 1;
    double stepX = (x2 - x1) / steps;
    double stepY = (y2 - y1) / steps;
    double stepWidth = (width2 - width1) / steps;
    int i = 0;
    while (i < steps) {
      RectF rectF = new RectF();
      // Each oval is width/2 wide and width tall, centred on the current position; the loop stops
      // before reaching (x2, y2).
      rectF.set((float)(x1 - width1 / 4), (float)(y1 - width1 / 2), (float)(x1 + width1 / 4), (float)(y1 + width1 / 2));
      canvas.drawOval(rectF, paint);
      x1 += stepX;
      y1 += stepY;
      width1 += stepWidth;
      ++i;
    }
  }

  @Override
  public void onDistance(double length) {
    // The integer cast truncates, so length 45 gives 45 / 20 = 2 and a step of 1/3; t starts at 0
    // and stays below 1.
    double step = 1. / ((int) length / 20 + 1);
    for (double t = 0; t < 1; t += step) {
      points.add(curve.pointAt(t));
    }
  }

  @Override
  public void drawSegment(Canvas canvas, StrokePoint point, Paint paint) {
    drawTrail(canvas, currentPoint.x, currentPoint.y, currentPoint.width, point.x, point.y, point.width, paint);
  }

  @Override
  public void drawPoint(Canvas canvas) {
    // Starts at index 1, so the first sample is never drawn here.
    for (int i = 1; i < points.size(); i++) {
      StrokePoint point = points.get(i);
      drawIfMoved(canvas, point, paint);
      currentPoint = point;
    }
  }
}
