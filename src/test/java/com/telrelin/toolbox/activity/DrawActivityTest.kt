/*
 * Tests the drawing board with native graphics, so real pixels can be read back from its bitmap. A
 * horizontal stroke from x 10 to 210 at mid-height is sent as one down, ten moves and one up. The
 * pixel at x 110 is then checked after drawing, undo, redo, saving from the menu and clearing.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** 简易画板: a finger stroke is painted, 撤销/重做/清空 take it back and forth, 保存为图片 saves the picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawActivityTest {
    @Test
    fun aStrokeIsPaintedUndoneRedoneClearedAndSaved() {
        val activity = Robolectric.buildActivity(DrawActivity::class.java).setup().get()
        val b = activity.binding
        val board = b.paletteView
        val y = board.height / 2f
        val t = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        // Moves are 20 px apart: i = 1..10 gives x 30, 50, …, 210, ending where the up event is.
        for (i in 1..10) board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 10f + i * 20f, y, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 210f, y, 0))
        // x 110 is the middle of the 10 to 210 stroke on its own row, so the pixel is black only
        // while the stroke is present.
        fun midPixel() = board.resultBitmap!!.getPixel(110, y.toInt())
        assertEquals(Color.BLACK, midPixel())
        b.undo.performClick()
        assertEquals(Color.WHITE, midPixel())
        b.redo.performClick()
        assertEquals(Color.BLACK, midPixel())
        // Saving happens before clearing, so the saved picture still holds the stroke.
        shadowOf(activity).clickMenuItem(DrawActivity.DEFAULT_ID)
        ScreenDriver.await { ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast())
        b.delete.performClick()
        assertEquals(Color.WHITE, midPixel())
    }
}
