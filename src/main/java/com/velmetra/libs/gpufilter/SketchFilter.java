/*
 * Renders a bitmap through GPUImage with a fixed sketch filter; outWidth and outHeight, like
 * options, do not affect the result.
 */
package com.velmetra.libs.gpufilter;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * 素描滤镜（GPUImage 的 Sketch 滤镜）。
 */
public class SketchFilter {

    /**
     * 返回素描效果的新图；options 不参与处理，输出尺寸与原图相同。
     */
    public Bitmap applyFilter(Context context, Object options, Bitmap source, int outWidth, int outHeight) {
        // A fresh GPUImage is made per call, so calls share no renderer state.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(source);
        gpuImage.setFilter(new GPUImageSketchFilter());
        return gpuImage.getBitmapWithFilterApplied();
    }
}
