/*
 * Loads wallpaper bitmaps and hands them to a LoadCallback on the main thread.
 * WallpaperFetcher.loadWallpaper does its work on the calling thread: it reads the home-screen
 * drawable through drawableToBitmap and decodes the lock-screen wallpaper file. It then posts both
 * results through the shared mainHandler, so the callback methods always run on the main looper.
 */
package app.support

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.core.graphics.createBitmap

import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class WallpaperLoader {

    companion object {
        // 单线程执行器
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        // 主线程 Handler，用于回调
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }

    // 简单的回调接口
    interface LoadCallback {
        /**
         * Receives the home-screen bitmap first and the chosen bitmap second, and either may be
         * null; loadWallpaper does no resizing or blurring before the call.
         */
        fun onSuccess(smallBitmap: Bitmap?, blurredBitmap: Bitmap?)
        fun onError(error: String)
    }

    object WallpaperFetcher {

        /**
         * Each source has its own try, so a failure in one source yields null for that source and
         * the other is still used. onSuccess is posted even when both results are null, and
         * onError is posted only when the outer block throws, for example when applicationContext
         * is null.
         */
        fun loadWallpaper(context: Context, callback: LoadCallback) {
            try {
                // 使用 ApplicationContext
                val appContext = context.applicationContext!!

                // 1. 尝试获取系统壁纸
                val systemDrawableBitmap: Bitmap? = try {
                    val wallpaperManager = WallpaperManager.getInstance(appContext)
                    val drawable = wallpaperManager.drawable
                    if (drawable != null) drawableToBitmap(drawable) else null
                } catch (e: Exception) {
                    e.message
                    null
                }

                // 2. 尝试获取锁屏壁纸
                val lockScreenBitmap: Bitmap? = try {
                    val wallpaperManager = WallpaperManager.getInstance(appContext)
                    // FLAG_LOCK gives the lock-screen wallpaper file, or null when none is
                    // available, which leaves lockScreenBitmap null.
                    val wallpaperFile = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK)

                    if (wallpaperFile != null) {
                        try {
                            BitmapFactory.decodeFileDescriptor(wallpaperFile.fileDescriptor)
                        } catch (e: Exception) {
                            e.message
                            null
                        } finally {
                            // The finally closes the descriptor whether decoding succeeded or
                            // threw, and a failure to close is ignored.
                            try { wallpaperFile.close() } catch (e: IOException) {}
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }

                // 3. 决定使用哪张图片：优先锁屏壁纸，否则用系统壁纸
                var originalBitmap = lockScreenBitmap
                // A lock-screen bitmap takes priority; otherwise the system bitmap is used, and it
                // may also be null.
                if (originalBitmap == null && systemDrawableBitmap != null) {
                    originalBitmap = systemDrawableBitmap
                }

                mainHandler.post {
                    callback.onSuccess(systemDrawableBitmap, originalBitmap)
                }
            } catch (e: Exception) {
                mainHandler.post { callback.onError("加载异常: ${e.message}") }
            }
        }

        /**
         * Returns a BitmapDrawable's own bitmap directly. Other drawables are drawn into a new
         * bitmap of their intrinsic size, with 1080 or 1920 used for any side that is zero or
         * negative, such as a drawable that reports -1.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1080
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1920
            val bitmap = createBitmap(width, height)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
