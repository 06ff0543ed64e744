/*
 * Holds vignette settings and applies them with GPUImage on each call to transform, which builds
 * the filter from the fields and renders source; outWidth and outHeight are not read.
 */
package com.velmetra.libs.gpufilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * 暗角滤镜：以 center 为中心，从 start 到 end（相对半径）渐变到 color（RGB，0~1）。
 */
public class VignetteFilter {
    public final PointF center;
    /**
     * The caller's array is kept, not copied, so later changes to it show up in later transforms.
     */
    public final float[] color;
    public final float start;
    public final float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    /**
     * 返回加了暗角的新图；options 不参与处理，输出尺寸与原图相同。
     */
    public Bitmap transform(Context context, Object options, Bitmap source, int outWidth, int outHeight) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(source);
        gpuImage.setFilter(new GPUImageVignetteFilter(center, color, start, end));
        return gpuImage.getBitmapWithFilterApplied();
    }
}
