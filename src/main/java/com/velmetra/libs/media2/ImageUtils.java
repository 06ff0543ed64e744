package com.velmetra.libs.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Rounded and circular copies of a picked image (the rounded-picture screen). The radius given to
 * {@link #toRoundedBitmap} is a percentage of half the shorter side: 0 keeps square corners, 100
 * or more gives a circle (or a stadium for a non-square image).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Decodes the image behind uri; null when it cannot be read. */
    public static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap toRoundedBitmap(Context context, Uri uri, float radiusPercent) {
        Bitmap source = decode(context, uri);
        if (source == null) {
            return null;
        }
        float half = Math.min(source.getWidth(), source.getHeight()) / 2f;
        float radius = Math.max(0f, Math.min(radiusPercent, 100f)) / 100f * half;
        return clip(source, source.getWidth(), source.getHeight(), radius);
    }

    /** The largest centred circle of the image, on a transparent square. */
    public static Bitmap toCircleBitmap(Context context, Uri uri) {
        Bitmap source = decode(context, uri);
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        return clip(square, size, size, size / 2f);
    }

    private static Bitmap clip(Bitmap source, int width, int height, float radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }
}
