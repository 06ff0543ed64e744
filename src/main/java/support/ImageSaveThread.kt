package support

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a bitmap to the gallery as a PNG named prefix + time (e.g. "图片文字_1700000000000.png"),
 * under Pictures/[directory] (Pictures when null), and tells the listener on the main thread.
 * Below Android 10 the file is written into the public Pictures folder and scanned.
 */
class ImageSaveThread(
    private val context: Context,
    private val directory: String?,
    private val bitmap: Bitmap?,
    private val prefix: String,
    private val time: Long,
    private val listener: ImageSaveListener?,
) : Runnable {

    interface ImageSaveListener {
        fun onSaveSuccess(uri: Uri)
        fun onSaveFailed()
    }

    override fun run() {
        val uri = try {
            if (bitmap == null) null else save(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val main = Handler(Looper.getMainLooper())
        main.post { if (uri != null) listener?.onSaveSuccess(uri) else listener?.onSaveFailed() }
    }

    private fun save(bitmap: Bitmap): Uri? {
        val name = "$prefix$time.png"
        val folder = if (directory.isNullOrEmpty()) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_PICTURES + "/" + directory
        val resolver = context.contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, folder)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // An entry that could not be written is removed again.
            val written = try { resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } } catch (e: Exception) { e.printStackTrace(); null }
            if (written != true) { resolver.delete(uri, null, null); return null }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            return uri
        }
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directory.orEmpty())
        dir.mkdirs()
        val file = File(dir, name)
        if (!FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }) return null
        android.media.MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        return Uri.fromFile(file)
    }
}
