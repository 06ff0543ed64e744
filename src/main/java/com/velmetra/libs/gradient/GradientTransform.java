package com.velmetra.libs.gradient;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.velmetra.libs.gpufilter.VignetteFilter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide 变换：暗角渐变（见 {@link VignetteFilter}），参数相同的变换共用缓存。
 */
public class GradientTransform extends BitmapTransformation {
    public final PointF center;
    public final float[] color;
    public final float start;
    public final float end;

    public GradientTransform(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return new VignetteFilter(center, color, start, end).transform(currentApplication(), null, toTransform, outWidth, outHeight);
    }

    // Glide 的这个回调不带 Context，GPUImage 需要当前进程的 Application
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String key() {
        return "GradientTransform(" + center.x + "," + center.y + "," + Arrays.toString(color) + "," + start + "," + end + ")";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradientTransform && ((GradientTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
