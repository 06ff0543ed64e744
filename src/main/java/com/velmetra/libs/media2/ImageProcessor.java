package com.velmetra.libs.media2;

import android.graphics.Bitmap;

/** Bitmap helpers for the image tools. */
public final class ImageProcessor {
    private ImageProcessor() {
    }

    /** A width x height ARGB_8888 bitmap filled with one colour. */
    public static Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
