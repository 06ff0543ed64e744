/*
 * Identity for a center-inside bitmap transformation: equality, hash code and disk-cache key come
 * from the class alone, not instance fields.
 */
package com.velmetra.libs.bitmap;

import android.graphics.Bitmap;

import com.velmetra.libs.load.Encodings;
import com.velmetra.libs.pool.BitmapPool;

import java.security.MessageDigest;

public class CenterInsideTransform extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Encodings.CHARSET);

    /**
     * instanceof matches subclasses too; the fixed hashCode keeps every equal instance in one
     * bucket.
     */
    @Override
    public boolean equals(Object o7) {
        return o7 instanceof CenterInsideTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return -670243078;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        return null;
    }
}
