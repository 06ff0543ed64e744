package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.dispatch.ActionRunnable
import app.dispatch.TaskRunner2
import com.telrelin.toolbox.activity.HideImageSaveHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ImageProcessor {
    val worker: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    object SketchTask {
        // Decodes both images, then posts either the blended bitmap or the failure to the main
        // thread; the caller is not called back on this thread.
        fun blendAndPost(ctx: Context, srcUri: Uri, bgUri: Uri, callback: HideImageSaveHandler?) {
            var fg: Bitmap? = null
            var bg: Bitmap? = null
            try {
                fg = decodeBitmap(ctx, srcUri)
                bg = decodeBitmap(ctx, bgUri)
                // Either decode can return null without throwing, so null is turned into an
                // exception here to reach the same error path.
                if (fg == null || bg == null) {
                    throw Exception("图片解析失败，无法从 Uri 获取位图")
                } else {
                    mainHandler.post(ActionRunnable(16, callback, computeSketch(fg, bg)))
                }
            } catch (e: Exception) {
                mainHandler.post(TaskRunner2(10, callback, e))
            } finally {
                // The result is a separate bitmap, so the decoded inputs are recycled on success
                // and failure alike.
                fg?.run { if (!isRecycled) recycle() }
                bg?.run { if (!isRecycled) recycle() }
            }
        }

        // Returns null when the stream cannot be opened, the data cannot be decoded, or opening
        // throws.
        fun decodeBitmap(ctx: Context, uri: Uri): Bitmap? {
            return try {
                ctx.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it)
                }
            } catch (e: Exception) {
                uri.toString()
                null
            }
        }

        // Output is always the foreground's size; the background is scaled to fit first.
        fun computeSketch(fg: Bitmap, bg: Bitmap): Bitmap {
            val bgResized = if (bg.width != fg.width || bg.height != fg.height) {
                val resized = Bitmap.createScaledBitmap(bg, fg.width, fg.height, true)
                resized
            } else {
                bg
            }
            val w = fg.width
            val h = fg.height
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val srcPixels = IntArray(w * h)
            val dstPixels = IntArray(w * h)
            fg.getPixels(srcPixels, 0, w, 0, 0, w, h)
            val bgPixels = IntArray(w * h)
            bgResized.getPixels(bgPixels, 0, w, 0, 0, w, h)
            for (i in srcPixels.indices) {
                // Luma from the standard 0.299/0.587/0.114 weights, giving 0..255.
                val g1 = (0.299 * Color.red(srcPixels[i]) + 0.587 * Color.green(srcPixels[i]) + 0.114 * Color.blue(srcPixels[i])).toInt()
                val gr = (g1 * 1.0f).toInt().coerceIn(0, 255)
                // The background luma is halved, so cbg ranges 0..127.
                val g2 = (0.299 * Color.red(bgPixels[i]) + 0.587 * Color.green(bgPixels[i]) + 0.114 * Color.blue(bgPixels[i])).toInt() / 2
                val cbg = g2.toInt()
                // Example: white foreground (gr 255) over background luma 200 (cbg 100) gives 255
                // - (127 + 128) + 100 = 100.
                val alpha = 255 - (gr / 2 + 128) + cbg
                val finalAlpha = alpha.coerceIn(0, 255)
                // Dividing by alpha makes the colour come out at cbg once composited; with alpha
                // 100 and cbg 100, color is 255. Alpha 0 is guarded to avoid division by zero.
                val color = if (finalAlpha > 0) (cbg * 255 / finalAlpha).coerceAtMost(255) else 0
                dstPixels[i] = Color.argb(finalAlpha, color, color, color)
            }
            result.setPixels(dstPixels, 0, w, 0, 0, w, h)
            // Only a scaled copy is recycled here; the caller still owns bg.
            if (!bgResized.equals(bg)) {
                bgResized.recycle()
            }
            return result
        }
    }
}
