/*
 * Glide bitmap transformation that renders each loaded image through SketchFilter at the requested
 * output size, using the activity's context.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.velmetra.libs.gpufilter.SketchFilter
import java.security.MessageDigest

class ImageSketchTransformation(val activity: ImageSketchActivity) : BitmapTransformation() {

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return SketchFilter().applyFilter(activity.context, null, toTransform, outWidth, outHeight)
    }

    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide builds its disk-cache key from this constant string, so every instance counts as
        // the same transformation, and changing the filter's output needs a new string to avoid
        // cached old results.
        messageDigest.update("ImageSketchFilterV1".toByteArray())
    }
}
