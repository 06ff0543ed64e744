/*
 * Shows a full-screen preview of an image whose URL arrives in the launching intent, and wires
 * four actions to it: saving to the gallery, sharing the link, copying it and opening it in a
 * browser. onCreate validates the extra before any UI is set. The preview panel only calls back
 * into this activity's methods, and each of those receives the validated URL.
 */
package com.telrelin.toolbox.activity

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import com.telrelin.toolbox.compose.AppColorSchemes

class PhotoViewActivity : ComponentActivity() {

    /**
     * Set once from the "url" extra in onCreate; the callbacks use the captured local url rather
     * than reading this field again.
     */
    var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        imageUrl = intent.getStringExtra("url")
        val url = imageUrl
        // A missing or empty extra ends the activity with the toast "图片地址无效，请重试" (invalid image
        // address, please retry); the return keeps setContent from running without a URL.
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, "图片地址无效，请重试", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        setContent(
            content = {
                val context = LocalContext.current
                val colorScheme = when {
                    // Order matters: the two API 31+ branches come first, so dynamic colors win
                    // over the app schemes. For example, a device in dark mode gets
                    // dynamicDarkColorScheme on Android 12 and AppColorSchemes.darkColorScheme on
                    // Android 11.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isSystemInDarkTheme() -> {
                        dynamicDarkColorScheme(context)
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        dynamicLightColorScheme(context)
                    }

                    isSystemInDarkTheme() -> {
                        AppColorSchemes.darkColorScheme
                    }

                    else -> {
                        AppColorSchemes.lightColorScheme
                    }
                }
                MaterialTheme(colorScheme = colorScheme) {
                    // The callbacks are passed positionally as save, share, copy, open, and this
                    // order must match ImagePreviewPanel's parameter order.
                    ImagePreviewPanel(url, { saveImage(url) }, { shareUrl(url) }, { copyUrl(url) }, { openInBrowser(url) })
                }
            }
        )
    }

    /** Downloads the image off the main thread and saves it to the gallery ("图片_" + time). */
    fun saveImage(url: String) {
        Toast.makeText(this, "正在保存...", Toast.LENGTH_SHORT).show()
        val appContext = applicationContext
        // Glide's submit().get() blocks until the bitmap has loaded, so the download and the save
        // run on a new thread rather than the main thread.
        Thread {
            try {
                val bitmap = com.bumptech.glide.Glide.with(appContext).asBitmap().load(url).submit().get()
                // run() is called directly rather than start(), so the save happens on this same
                // worker thread right after the download.
                support.ImageSaveThread(appContext, null, bitmap, "图片_", System.currentTimeMillis(),
                    object : support.ImageSaveThread.ImageSaveListener {
                        override fun onSaveSuccess(uri: android.net.Uri) {
                            Toast.makeText(appContext, "已保存到相册", Toast.LENGTH_SHORT).show()
                        }

                        override fun onSaveFailed() {
                            Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show()
                        }
                    }).run()
            } catch (e: Exception) {
                // Any exception from the download or the save ends up here; the toast is posted
                // with runOnUiThread because this code runs on the worker thread.
                e.printStackTrace()
                runOnUiThread { Toast.makeText(appContext, "图片下载失败", Toast.LENGTH_SHORT).show() }
            }
        }.start()
    }

    fun shareUrl(url: String) {
        // Sends the URL as plain text through the system chooser titled "分享到" (Share to).
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, url)
        startActivity(android.content.Intent.createChooser(intent, "分享到"))
    }

    fun copyUrl(url: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // The clip is labelled "url" and its text is the URL itself.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("url", url))
        Toast.makeText(this, "链接已复制", Toast.LENGTH_SHORT).show()
    }

    fun openInBrowser(url: String) {
        try {
            // Only ActivityNotFoundException is caught; it shows "未找到浏览器" (no browser found) when
            // no app handles the view intent.
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(this, "未找到浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
