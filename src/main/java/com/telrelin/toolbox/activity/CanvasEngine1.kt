package com.telrelin.toolbox.activity

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 参数边框的绘制：照片下方加一条白底信息栏（高度为照片宽度的 1/10），按 [CanvasConfig] 的模板写入文字，
 * 输出为缓存目录里的 JPEG 文件。
 */
class CanvasEngine1(val application: Application, val config: CanvasConfig) {

    /** Runs on the IO dispatcher; the result holds the new file or the failure. */
    suspend fun generateFile(source: File): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val photo = application.contentResolver.openInputStream(config.image.uri)?.use { BitmapFactory.decodeStream(it) }
                ?: BitmapFactory.decodeFile(source.path)
                ?: throw IllegalArgumentException("cannot decode ${source.path}")
            val barHeight = (photo.width / 10).coerceAtLeast(1)
            val result = Bitmap.createBitmap(photo.width, photo.height + barHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(photo, 0f, 0f, null)

            val template = config.template
            val margin = barHeight * 0.4f
            val big = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = barHeight * 0.28f
                isFakeBoldText = true
            }
            val small = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.GRAY
                textSize = barHeight * 0.2f
            }
            val top = photo.height.toFloat()
            canvas.drawText(template.device.trim(), margin, top + barHeight * 0.45f, big)
            canvas.drawText(template.title, margin, top + barHeight * 0.8f, small)
            val params = template.parameters()
            big.textAlign = Paint.Align.RIGHT
            canvas.drawText(params, photo.width - margin, top + barHeight * 0.6f, big)

            val out = File(application.cacheDir, "frame_${System.currentTimeMillis()}.jpg")
            out.outputStream().use { result.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            out
        }
    }
}
