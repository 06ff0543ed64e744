/*
 * Drawable that fills a circle with one colour and centres a short text on it in another colour,
 * both sized from the current bounds each time it draws.
 */
package com.telrelin.toolbox.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ToolTextDrawable extends Drawable {
    private String text;
    private int backgroundColor;
    private int foregroundColor;

    public ToolTextDrawable(String text, int backgroundColor, int foregroundColor) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();

        // 1. 绘制背景圆
        Paint paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setColor(backgroundColor);
        // The radius is half the shorter side, so in non-square bounds the circle touches the
        // short edges and stays centred.
        canvas.drawCircle(b.centerX(), b.centerY(), Math.min(b.width(), b.height()) / 2f, paintBg);

        // 2. 绘制文字
        if (this.text != null && !this.text.isEmpty()) {
            Paint paintText = new Paint();
            paintText.setAntiAlias(true);
            paintText.setColor(foregroundColor);
            paintText.setTextAlign(Paint.Align.CENTER);

            // 字体大小设为区域高度的 55%
            paintText.setTextSize(b.height() * 0.55f);

            // 垂直居中算法
            Paint.FontMetrics fm = paintText.getFontMetrics();
            // Subtracting the midpoint of ascent and descent from centerY centres the glyphs'
            // vertical extent. For example, a bounds height of 100 gives a text size of 55; if
            // ascent were -51 and descent 13, the baseline would sit 19 below the centre.
            float baseline = b.centerY() - (fm.ascent + fm.descent) / 2f;

            canvas.drawText(this.text, b.centerX(), baseline, paintText);
        }
    }

    /**
     * Alpha and colour filters are ignored, so any fade or tint applied to this drawable has no
     * effect.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
