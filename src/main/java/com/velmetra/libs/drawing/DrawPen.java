/*
 * Records one pen stroke: start resets the path at the touch point, move extends it according to
 * mode, and draw renders it. Modes 1, 9 and 10 build smoothed curves; other modes keep only a line
 * from start to the latest point, and draw turns modes 3, 4 and 5 into rectangle, circle and oval
 * spanning the start and last corners. draw does nothing until setPaint supplies a non-null paint.
 */
package com.velmetra.libs.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class DrawPen extends Element2 {
    public Paint paint;

    public float lastX;
    public float lastY;
    public float startX;
    public float startY;
    public Path path = new Path();
    public int mode;

    public void end() {
    }

    public void start(float sX, float sY) {
        // start must precede move, since move reads the start and last coordinates set here.
        path.reset();

        path.moveTo(sX, sY);
        startX = sX;
        startY = sY;
        lastX = sX;
        lastY = sY;
    }

    public void move(float x, float y) {

        switch (mode) {
            case 1:
            case 9:
            case 10:
                // freehand modes: smooth the stroke through the midpoint
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            default:
                // shape modes: a straight line from the start point
                path.reset();
                path.moveTo(startX, startY);

                path.lineTo(x, y);
        }
        lastX = x;
        lastY = y;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        if (paint != null) {
            switch (mode) {
                case 3:
                    RectF rect = new RectF(startX, startY, lastX, lastY);
                    canvas.drawRect(rect, paint);
                    break;
                case 4:
                    float center_x = (startX + lastX) / 2;
                    float center_y = (startY + lastY) / 2;
                    // Start-to-last distance is the diameter around the midpoint; (0,0) to (6,8)
                    // gives center (3,4), radius 5.
                    float radius = (float) Math.sqrt((startX - lastX) * (startX - lastX) + (startY - lastY) * (startY - lastY)) / 2;
                    canvas.drawCircle(center_x, center_y, radius, paint);
                    break;
                case 5:
                    RectF rectF = new RectF(startX, startY, lastX, lastY);
                    // 画椭圆
                    canvas.drawOval(rectF, paint);
                    break;
                default:
                    canvas.drawPath(path, paint);
                    break;
            }
        }
    }

    public void setMode(int _mode) {
        mode = _mode;
    }


}
