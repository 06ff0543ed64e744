/*
 * Each URI is decoded as its own task on the executor. The results are then awaited in list order,
 * so the bitmaps keep the order of the URIs. Any exception from decoding, waiting or stitching
 * ends in the catch, which returns null.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import com.telrelin.toolbox.utils.ImageStitchUtil
import java.util.concurrent.ExecutorService

/**
 * 图片拼接：在 executor 上逐张解码（长边不超过 2048 像素），交给 [ImageStitchUtil.stitchImages] 横向或纵向拼接，
 * 再按 左、上、右、下 加上背景色的边框。失败时返回 null。
 */
object StitchUtil {
    private const val MAX_SIDE = 2048

    /** [orientation] is HORIZONTAL or VERTICAL by name; any other name joins horizontally. */
    fun stitch(
        executor: ExecutorService,
        context: Context,
        uris: List<Uri>,
        orientation: Enum<*>,
        spacing: Int,
        borderLeft: Int,
        borderTop: Int,
        borderRight: Int,
        borderBottom: Int,
        backgroundColor: Int
    ): Bitmap? {
        return try {
            val futures = uris.map { uri -> executor.submit<Bitmap?> { decode(context, uri) } }
            // get() blocks until that decode finishes. A decode that threw comes back here as an
            // ExecutionException, which the catch below handles.
            val bitmaps = futures.map { it.get() }
            val direction = if (orientation.name == "VERTICAL") ImageStitchUtil.Direction.VERTICAL else ImageStitchUtil.Direction.HORIZONTAL
            val joined = ImageStitchUtil.stitchImages(bitmaps, direction, spacing, backgroundColor) ?: return null
            // With all four borders at zero, the stitched bitmap is returned as it is, with no
            // second copy.
            if (borderLeft == 0 && borderTop == 0 && borderRight == 0 && borderBottom == 0) return joined
            // For example, a 1000x500 stitched image with borders 10, 20, 30 and 40 gives
            // 1040x560. The image is drawn at (10, 20), and the background colour fills the rest.
            val result = Bitmap.createBitmap(
                joined.width + borderLeft + borderRight,
                joined.height + borderTop + borderBottom,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(result)
            canvas.drawColor(backgroundColor)
            canvas.drawBitmap(joined, borderLeft.toFloat(), borderTop.toFloat(), null)
            result
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun decode(context: Context, uri: Uri): Bitmap? {
        val resolver = context.applicationContext.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Halves until both sides fit. For example, 5000x3000 tries 1 (5000), then 2 (2500), then
        // 4 (1250x750), so inSampleSize is 4.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
}
