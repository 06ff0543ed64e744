package com.telrelin.toolbox

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Host stand-in (a Robolectric shadow, given to every test and the start through robolectric.properties)
 * for the device's wallpaper read: Robolectric's own WallpaperManager shadow names
 * android.app.wallpaper.WallpaperDescription, which this android-all lacks. The wallpaper is [current],
 * a plain dark-blue picture of phone proportions unless a test sets another; each test starts with that one.
 */
@Implements(WallpaperManager::class)
open class WallpaperStandIn {
    @Implementation
    protected open fun getDrawable(): Drawable? = current?.let { BitmapDrawable(null, it) }

    companion object {
        @JvmStatic
        var current: Bitmap? = null
            get() = field ?: Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20, 40, 90)) }.also { field = it }

        @JvmStatic
        @Resetter
        fun reset() {
            current = null
        }
    }
}
