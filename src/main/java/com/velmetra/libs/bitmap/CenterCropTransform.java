/*
 * Identity for a center-crop bitmap transformation: equality, hash code and disk-cache key depend
 * only on the class, never on instance state.
 */
package com.velmetra.libs.bitmap;

import android.graphics.Bitmap;

import com.velmetra.libs.load.Encodings;
import com.velmetra.libs.pool.BitmapPool;

import java.security.MessageDigest;

public class CenterCropTransform extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Encodings.CHARSET);

    /**
     * instanceof also accepts subclasses, and the constant hashCode keeps equal instances hashing
     * alike.
     */
    @Override
    public boolean equals(Object o7) {
        return o7 instanceof CenterCropTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return null;
    }
}
