/*
 * Draws a run of text as a progress sweep. First comes a dimmed base copy in the theme's
 * on-background color, then a copy filled by a left-to-right gradient whose fade edge moves with
 * progress, plus an optional glow pass. Callers set progress, shadowStrength and offsetY, and draw
 * reads them on each call. The gradient is cached until the paint color changes, and the paint's
 * shader, alpha and color are restored at the end.
 */
package com.velmetra.libs.subtitle;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import com.telrelin.toolbox.R;
import com.telrelin.toolbox.application.Application;

import theme.ThemeUtils;

public class GradientTextSpan extends ReplacementSpan {
    /**
     * At the default -1 the sweep clamps to 0, and the final highlight pass is skipped until
     * progress rises above -0.99.
     */
    public float progress = -1;
    public float shadowStrength = 0;
    public float highlightAlpha;
    public boolean dirty = false;
    public final Matrix gradientMatrix = new Matrix();
    public LinearGradient gradient;
    public float offsetY = 0;
    public boolean reached = false;
    public boolean visible = false;
    public float spacing = 0;
    public int lastColor = 0;
    public int gradientEndColor = 0;
    public final RectF bounds = new RectF();
    public final Paint layerPaint = new Paint();

    public static boolean forceWhite = false;

    public GradientTextSpan(float y_offset) {
        super();
        highlightAlpha = y_offset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int currentColor = paint.getColor();
        int originalAlpha = paint.getAlpha();
        float clippedProgress = Math.max(0, Math.min(1, progress));
        float textAlpha = Math.max(0, Math.min(1f, (1 - clippedProgress) * 10));

        for (int i = start; i < end; i++) {
            byte directionality = Character.getDirectionality(text.charAt(i));
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) {
                break;
            }
        }
        float textWidth = paint.measureText(text, start, end);
        // The color stays opaque up to 0.67 of the 200 px band, which is x-66, then fades to the
        // same RGB at zero alpha at x. CLAMP keeps everything left of the band solid and
        // everything right of x clear. The band uses the x of the draw that built it.
        if (gradient == null || lastColor != currentColor) {
            lastColor = currentColor;
            gradientEndColor = currentColor & (0x00FFFFFF);
            int[] colors;
            colors = new int[]{currentColor, currentColor, gradientEndColor};
            float[] positions = new float[]{0, 0.67f, 1.0f};
            gradient = new LinearGradient(x - 200f, y, x, y, colors, positions, Shader.TileMode.CLAMP);
        }

        // Shifting by (width+200)*progress moves the fade edge from x to 200 px past the text end.
        // For example, width 300 at progress 0.5 gives a shift of 250, so the text is solid up to
        // x+184.
        float effectiveProgress = (textWidth + 200f) * clippedProgress;

        gradientMatrix.reset();
        gradientMatrix.setTranslate(effectiveProgress, 0);
        gradient.setLocalMatrix(gradientMatrix);

        // This is true once progress reaches width/(width+200), which is 0.6 for width 300.
        reached = x + effectiveProgress >= x + textWidth;

        if (shadowStrength <= 0.02f || clippedProgress <= 0.01f || clippedProgress >= 0.99f) {

        } else {
            paint.setShader(gradient);
            paint.setAlpha(0);
            // The radius peaks mid-sweep and is kept even: at progress 0.5, (12+23)/2 is 17.5,
            // which rounds to 18 and doubles to 36.
            float shadowRadius = (12 + (float) Math.sin(clippedProgress * Math.PI) * 23) / 2;
            shadowRadius = (Math.round(shadowRadius)) * 2;
            int alpha = Math.min(255, Math.max(0, (int) (shadowStrength * 255)));
            // The alpha is floored to a multiple of 10, so strength 0.5 gives 127 and then 120.
            alpha = (alpha / 10) * 10;
            paint.setShadowLayer(shadowRadius, 0, 0, (alpha << 24) | (currentColor & 0x00FFFFFF));
            canvas.drawText(text, start, end, x, y + offsetY, paint);
            paint.clearShadowLayer();
            paint.setAlpha(originalAlpha);
        }

        // The layer is padded 10 px sideways and 50 px vertically and composites at alpha 100 of
        // 255, which dims the base text drawn inside it.
        bounds.set(x - 10, top - 50, x + textWidth + 10, bottom + 50);
        layerPaint.setAlpha(100);
        int layerId = canvas.saveLayer(bounds, layerPaint);

        paint.setShader(null);
        // 按主题属性解析颜色，取不到时使用默认颜色资源
        paint.setColor(ThemeUtils.resolveColor(Application.getAppContext(), 2130968940, Application.getAppContext().getColor(R.color.color_onBackground)));
        paint.setAlpha(255);
        drawGradientText(canvas, text, start, end, x, y, paint, clippedProgress, textAlpha, offsetY);
        canvas.restoreToCount(layerId);

        if (progress > -0.99f) {
            paint.setShader(gradient);
            // The highlight alpha comes from the constructor argument, so a value of 1 gives 255.
            paint.setAlpha((int) (highlightAlpha * 255));
            drawGradientText(canvas, text, start, end, x, y, paint, clippedProgress, textAlpha, offsetY);
        }

        paint.setShader(null);
        paint.setAlpha(originalAlpha);
        paint.setColor(currentColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Returns the measured width truncated to an int and leaves fm unchanged.
        return (int) paint.measureText(text, start, end);
    }

    public final void drawGradientText(Canvas canvas, CharSequence text, int start, int end, float x, float y, Paint paint, float clippedProgress, float textAlpha, float y_offset) {
        canvas.drawText(text, start, end, x, y + y_offset, paint);
    }


}
