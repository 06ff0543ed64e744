/*
 * Glide transformation that copies the image into a pooled bitmap of the same size and paints a
 * radial tint over it. transform samples smoothstep into gradient stops, while equals, hashCode
 * and updateDiskCacheKey all use the same four fields, so Glide's caches tell settings apart.
 */
package com.velmetra.libs.gradient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Vignette: fades the image towards color with the distance from center, measured in coordinates
 * normalised to the image's width and height; smoothstep from start (no tint) to end (full tint).
 */
public class GradientTransform extends BitmapTransformation {
    /**
     * Prefixes the hash and the disk key so they differ from other transformations' keys.
     */
    private static final String ID = "com.velmetra.libs.gradient.GradientTransform.1";
    /**
     * Nine stops are sampled evenly, and between them the alpha ramps linearly.
     */
    private static final int STEPS = 8;

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public GradientTransform(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // Glide's pool supplies the output bitmap, so the input bitmap is only read.
        Bitmap result = pool.get(width, height, config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);

        // RadialGradient rejects a radius of zero or less.
        float radius = Math.max(end, 0.0001f);
        int[] colors = new int[STEPS + 1];
        float[] stops = new float[STEPS + 1];
        int rgb = Color.rgb(channel(0), channel(1), channel(2));
        for (int i = 0; i <= STEPS; i++) {
            float d = radius * i / STEPS;
            stops[i] = (float) i / STEPS;
            // For example, with start 0.3 and end 0.8, stop 4 has d 0.4, t 0.2, smoothstep 0.104
            // and alpha 27, and stop 8 reaches 255.
            colors[i] = (Math.round(smoothstep(d) * 255) << 24) | (rgb & 0xFFFFFF);
        }
        RadialGradient shader = new RadialGradient(center.x, center.y, radius, colors, stops, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Maps the unit-space gradient onto the pixels, so it stretches to an ellipse on
        // non-square images; CLAMP keeps the last stop's colour beyond end.
        matrix.setScale(width, height);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
        return result;
    }

    private int channel(int index) {
        // Missing entries or a null array count as 0, and values clamp to 0..1, so 0.5 gives 128.
        float value = color != null && color.length > index ? color[index] : 0f;
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255);
    }

    private float smoothstep(float d) {
        if (end <= start) {
            // With end at or below start there is no ramp, only a hard edge at start.
            return d < start ? 0f : 1f;
        }
        float t = Math.max(0f, Math.min(1f, (d - start) / (end - start)));
        return t * t * (3f - 2f * t);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GradientTransform)) {
            return false;
        }
        GradientTransform other = (GradientTransform) o;
        return center.equals(other.center.x, other.center.y) && Arrays.equals(color, other.color)
                && start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        return (ID + center + Arrays.toString(color) + start + end).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + center + Arrays.toString(color) + start + end).getBytes(StandardCharsets.UTF_8));
    }
}
