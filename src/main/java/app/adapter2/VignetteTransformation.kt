/*
 * A Glide bitmap transformation that hands each bitmap to a GradientTransform built with fixed
 * arguments and returns that result.
 */
package app.adapter2

import android.graphics.Bitmap
import android.graphics.PointF
import app.adapter.BindingItemAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.velmetra.libs.gradient.GradientTransform
import java.security.MessageDigest

class VignetteTransformation(private val config: BindingItemAdapter) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The filter is rebuilt on every transform call, always with the same fixed arguments.
        val vignetteFilter = GradientTransform(
            PointF(0.5f, 0f),
            floatArrayOf(0.0f, 0.0f, 0.0f),
            0.0f,
            1.4f
        )

        return vignetteFilter.transform(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // This fixed key makes every instance share one disk-cache entry per source. If the effect
        // changes, the string must change too, or old cached results will be reused.
        val data = "VignetteFilterV1".toByteArray(Charsets.UTF_8)
        messageDigest.update(data)
    }
}
