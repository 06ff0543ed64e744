package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.Color

/**
 * 图片转素描：灰度 → 反相 → 模糊 → 颜色减淡（灰度 / (1 - 模糊后的反相)），得到铅笔素描效果。
 * 在调用方的后台线程运行；null 输入返回 null。
 */
object SketchUtil {

    /** Blur radius in pixels, relative to the image: 1/120 of the longer side, at least 2. */
    fun convertToSketch(source: Bitmap?): Bitmap? {
        if (source == null) return null
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, width, 0, 0, width, height)

        val gray = IntArray(pixels.size)
        for (i in pixels.indices) {
            val p = pixels[i]
            gray[i] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
        }
        val inverted = IntArray(gray.size) { 255 - gray[it] }
        val radius = (maxOf(width, height) / 120).coerceAtLeast(2)
        // Two box-blur passes approximate a Gaussian blur.
        val blurred = boxBlur(boxBlur(inverted, width, height, radius), width, height, radius)

        val out = IntArray(pixels.size)
        for (i in out.indices) {
            val b = blurred[i]
            val v = if (b >= 255) 255 else minOf(255, gray[i] * 255 / (255 - b))
            out[i] = Color.argb(Color.alpha(pixels[i]), v, v, v)
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Horizontal then vertical running-sum blur with edge clamping. */
    private fun boxBlur(src: IntArray, width: Int, height: Int, radius: Int): IntArray {
        val tmp = IntArray(src.size)
        val dst = IntArray(src.size)
        val size = radius * 2 + 1
        for (y in 0 until height) {
            val row = y * width
            var sum = 0
            for (k in -radius..radius) sum += src[row + k.coerceIn(0, width - 1)]
            for (x in 0 until width) {
                tmp[row + x] = sum / size
                sum += src[row + (x + radius + 1).coerceAtMost(width - 1)] - src[row + (x - radius).coerceAtLeast(0)]
            }
        }
        for (x in 0 until width) {
            var sum = 0
            for (k in -radius..radius) sum += tmp[k.coerceIn(0, height - 1) * width + x]
            for (y in 0 until height) {
                dst[y * width + x] = sum / size
                sum += tmp[(y + radius + 1).coerceAtMost(height - 1) * width + x] - tmp[(y - radius).coerceAtLeast(0) * width + x]
            }
        }
        return dst
    }
}
