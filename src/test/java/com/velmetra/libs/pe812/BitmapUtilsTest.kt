/*
 * Checks BitmapUtils' crops on a 4x3 white page that has at most one black pixel, at the
 * bottom-right corner (3, 2), passing 0 as the second argument and white as the background.
 * cropToContent must shrink the page to that one pixel. cropHorizontal must trim only columns and
 * keep all 3 rows. A page with no mark gives a width of 1 from both.
 */
package com.velmetra.libs.pe812

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The handwriting pad's crop to its content (the saved picture is cropped this way). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapUtilsTest {
    private fun page(mark: Boolean) = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        if (mark) setPixel(3, 2, Color.BLACK)
    }

    @Test
    fun theCropKeepsContentAtTheEdgesAndABlankPageGivesOnePixel() {
        val crop = BitmapUtils.cropToContent(page(true), 0, Color.WHITE)
        assertEquals(listOf(1, 1, Color.BLACK), listOf(crop.width, crop.height, crop.getPixel(0, 0)))
        val strip = BitmapUtils.cropHorizontal(page(true), 0, Color.WHITE)
        // The mark sits in the last row, so in the 1x3 strip it is found at (0, 2).
        assertEquals(listOf(1, 3, Color.BLACK), listOf(strip.width, strip.height, strip.getPixel(0, 2)))
        assertEquals(1, BitmapUtils.cropToContent(page(false), 0, Color.WHITE).width)
        assertEquals(1, BitmapUtils.cropHorizontal(page(false), 0, Color.WHITE).width)
    }
}
