/*
 * Image helpers for ARGB_8888 bitmaps, with no state kept between calls. One redraws a bitmap as a
 * grid of text characters, each coloured from the source pixel under its cell. The other decodes
 * an image from a content URI, downsampled by a power of two.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import java.io.InputStream

/**
 * 绘制字符马赛克
 *
 * @param text 字符 eg: 1234 或者汉字
 * @param fontSize 字体尺寸
 * @param bitmap 要绘制的原图
 * @param bgColor 生成的图片的背景颜色
 *
 * @return 字符马赛克图片
 */
fun drawTextMosaic(text: String, fontSize: Int, bitmap: Bitmap, bgColor: Int): Bitmap {
    // The text must not be empty: both text[0] and index % len fail on an empty string.
    val width = bitmap.width
    val height = bitmap.height

    //生成的目标bitmap宽高和原图宽高相同
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(result)

    //背景颜色
    c.drawColor(bgColor)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.textSize = fontSize.toFloat()
    paint.style = Paint.Style.FILL

    //获取字体的metrics对象
    val fm = paint.fontMetrics
    //字高度
    val fontHeight = fm.descent - fm.ascent

    //基线相对于字顶部的偏移
    val baseline = -fm.ascent
    //字宽度取第一个字的宽度
    val fontWidth = paint.measureText(text[0].toString())

    //获取所有的像素
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

    //文字索引
    var index = 0
    val len = text.length
    var y = 0f
    // Cells are fontWidth by fontHeight. A last row or column that overruns the edge is still
    // drawn, and the canvas clips it.
    while (y < height) {
        var x = 0f
        while (x < width) {

            //计算要绘制中心点的坐标,用它来检索颜色
            var centerX = (x + fontWidth / 2).toInt()
            var centerY = (y + fontHeight / 2).toInt()
            // Clamping keeps the sample inside the image when a partial cell's centre falls
            // outside it. For example, width 100, fontWidth 30 and x 90 give centre 105, which is
            // clamped to 99.
            if (centerX >= width) {
                centerX = width - 1
            }
            if (centerY >= height) {
                centerY = height - 1
            }
            val pixel = pixels[centerY * width + centerX]
            paint.color = pixel
            c.drawText(
                text[index % len].toString(), x, y + baseline, paint
            )
            x += fontWidth
            // index is never reset per row, so the characters cycle through text continuously
            // across the whole grid.
            index++
        }
        y += fontHeight
    }
    return result
}

/**
 * 加载较大图片
 */
fun decodeSampledBitmap(context: Context, uri: Uri): Bitmap? {
    try {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        try {
            val options = BitmapFactory.Options()
            // The first pass reads only the dimensions and consumes the stream, so a second stream
            // is opened for the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
            val maxPx = 1080
            val targetW = maxPx
            val targetH = maxPx
            var sampleSize = 1
            val w = options.outWidth
            val h = options.outHeight
            if (w > targetW || h > targetH) {
                val halfW = w / 2
                val halfH = h / 2
                // sampleSize doubles while both half sides, divided by it, still reach 1080. For
                // example, 4000x3000 gives halves of 2000x1500: sampleSize 1 passes, 2 gives 1000
                // and stops, so the image decodes at about 2000x1500.
                while (halfW / sampleSize >= targetW && halfH / sampleSize >= targetH) {
                    sampleSize *= 2
                }
            }
            val sampledStream: InputStream? = context.contentResolver.openInputStream(uri)
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val result = BitmapFactory.decodeStream(sampledStream, null, options)
            sampledStream?.close()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            inputStream?.close()
        }
    } catch (e: Exception) {
        // 打开或关闭失败时忽略
    }
    // Reached when opening or decoding throws; a successful call can still return null if
    // decodeStream does.
    return null
}
