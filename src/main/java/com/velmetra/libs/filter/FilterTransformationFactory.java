/*
 * Turns one Bitmap Transformation into Glide RequestOptions. All five methods make the same single
 * call to RequestOptions.bitmapTransform, so the name a caller picks changes nothing.
 */
package com.velmetra.libs.filter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * 以一个位图变换构造请求选项（Glide 的 RequestOptions.bitmapTransform）；各方法同义。
 */
public class FilterTransformationFactory {

    /**
     * Each call builds new options. The transformation's equals and cache key decide whether Glide
     * reuses cached results for it.
     */
    public static RequestOptions create(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public static RequestOptions of(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public static RequestOptions wrap(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public static RequestOptions withTransform(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
