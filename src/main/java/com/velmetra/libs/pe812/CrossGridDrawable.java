/*
 * Drawable that pre-renders a square-grid guide into its own bitmap: a background fill, a thick
 * border, solid centre cross lines and dashed diagonals. The constructor stores the size and
 * colour and then calls initPaints, which creates the paints and an ARGB_4444 bitmap and paints
 * the pattern once through drawCrossLines. draw only blits that cached bitmap with borderPaint, so
 * later paint changes affect how the bitmap is blitted rather than what it contains. width and
 * height must be positive before initPaints runs, because they size the bitmap.
 */
package com.velmetra.libs.pe812;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CrossGridDrawable extends Drawable {
    public int backgroundColor;
    public Paint borderPaint;
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint crossPaint;
    public Path crossPath;
    public Paint diagonalPaint;
    public Path diagonalPath;
    public int height;
    public int width;

    public CrossGridDrawable(int i, int i2, int i3) {
        this.width = i;
        this.height = i2;
        this.backgroundColor = i3;
        initPaints();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from crc8Key.
    public static String decryptString(String data, int crc8Key) {
        try {
            int dataLen = data.length() / 2;
            char[] charList = data.toCharArray();
            byte[] byteArray = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                byteArray[i] = (byte)("".indexOf(charList[i * 2 + 1]) | "".indexOf(charList[i * 2]) << 4);
            }
            byte crc = (byte) (0x06 ^ crc8Key);
            byteArray[0] = (byte) (0x5a ^ byteArray[0]);
            for (int i = 1; i < dataLen; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ crc ^ byteArray[i - 1]);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void draw(Canvas canvas2) {
        canvas2.drawBitmap(this.bitmap, 0.0f, 0.0f, this.borderPaint);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int i) {
        this.borderPaint.setAlpha(i);
        this.diagonalPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.borderPaint.setColorFilter(colorFilter);
        this.diagonalPaint.setColorFilter(colorFilter);
    }

    public final void drawCrossLines() {
        // The 10 px border stroke is centred on the bitmap edge, so roughly half of it falls
        // outside and is clipped.
        this.canvas.drawRect(new Rect(0, 0, this.width, this.height), this.borderPaint);
        // Centre lines use integer division, so a width of 101 puts the vertical line at x = 50.
        this.crossPath.moveTo(0.0f, (float) (this.height / 2));
        this.crossPath.lineTo((float) this.width, (float) (this.height / 2));
        this.canvas.drawPath(this.crossPath, this.crossPaint);
        this.crossPath.moveTo((float) (this.width / 2), 0.0f);
        this.crossPath.lineTo((float) (this.width / 2), (float) this.height);
        this.canvas.drawPath(this.crossPath, this.crossPaint);
        this.diagonalPath.moveTo(0.0f, 0.0f);
        this.diagonalPath.lineTo((float) this.width, (float) this.height);
        this.canvas.drawPath(this.diagonalPath, this.diagonalPaint);
        this.diagonalPath.moveTo((float) this.width, 0.0f);
        this.diagonalPath.lineTo(0.0f, (float) this.height);
        this.canvas.drawPath(this.diagonalPath, this.diagonalPaint);
    }

    public void initPaints() {
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(10.0f);
        this.borderPaint.setColor(Color.parseColor(""));
        this.diagonalPaint = new Paint();
        this.diagonalPaint.setStyle(Paint.Style.STROKE);
        this.diagonalPaint.setAntiAlias(true);
        this.diagonalPaint.setStrokeWidth(5.0f);
        this.diagonalPaint.setColor(Color.parseColor(""));
        // Dashes are 50 px on and 40 px off, starting at phase 0.
        this.diagonalPaint.setPathEffect(new DashPathEffect(new float[]{50.0f, 40.0f}, 0.0f));
        this.crossPaint = new Paint();
        this.crossPaint.setStyle(Paint.Style.STROKE);
        this.crossPaint.setAntiAlias(true);
        this.crossPaint.setStrokeWidth(5.0f);
        this.crossPaint.setColor(Color.parseColor(""));
        this.crossPath = new Path();
        this.diagonalPath = new Path();
        // Drawing happens into this canvas, so width and height must already be set. The
        // constructor assigns them first.
        this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_4444);
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(this.backgroundColor);
        drawCrossLines();
    }
}
