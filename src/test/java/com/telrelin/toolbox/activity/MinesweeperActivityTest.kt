/*
 * Plays minesweeper on the real view under Robolectric by sending touch events to computed cell
 * centres. The main looper's clock is advanced to check the timer, and the history sheet opened
 * from the menu is read. playOut taps cells row by row until the game ends, so every game is
 * finished within one pass over the board. The property initialisers build a new activity for each
 * test, since JUnit creates a new test instance per method.
 */
package com.telrelin.toolbox.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.view.MinesweeperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** 扫雷: taps open cells and start the clock, a finished game is written to the history sheet (newest first, at most 10). */
@RunWith(RobolectricTestRunner::class)
class MinesweeperActivityTest {
    private val activity = Robolectric.buildActivity(MinesweeperActivity::class.java).setup().get()
    private val b = activity.binding

    private fun tap(row: Int, col: Int, cols: Int) {
        val v = b.minesweeperView
        // The cells are taken as square, so one size from the content width divided by the column
        // count serves both axes.
        val size = (v.width - v.paddingLeft - v.paddingRight) / cols.toFloat()
        // Tapping at (col + 0.5) × size from the padding hits the centre of the cell, away from
        // its borders.
        val x = v.paddingLeft + (col + 0.5f) * size
        val y = v.paddingTop + (row + 0.5f) * size
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point 50 ms apart make a short tap rather than a long
        // press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps cell after cell, row by row, until the game is won or lost. */
    private fun playOut(rows: Int, cols: Int) {
        for (r in 0 until rows) for (c in 0 until cols) {
            val s = b.minesweeperView.gameState
            // The loop stops as soon as the game is won or lost, so no tap lands on a finished
            // board.
            if (s == MinesweeperView.GameState.WON || s == MinesweeperView.GameState.LOST) return
            tap(r, c, cols)
        }
    }

    private fun history(): List<String> {
        // Menu item 0 opens the history sheet, and the latest dialog is that sheet.
        shadowOf(activity).clickMenuItem(0)
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<ViewGroup>(R.id.history_container)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aTapStartsTheClockAndTheFinishedGameIsRecorded() {
        // The beginner board has 9 columns, which the tap geometry needs.
        tap(0, 0, 9)
        // Advancing the looper's clock by 3 s moves the timer started by the first tap to 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", b.tvTimer.text.toString())
        playOut(10, 9)
        val result = if (b.minesweeperView.gameState == MinesweeperView.GameState.WON) "胜利" else "失败"
        assertTrue(b.btnRestart.text.toString(), b.btnRestart.text.toString().contains(result))
        // The game ends with no further clock advance, so it is recorded as 3 seconds, and the
        // outcome read from the view picks the expected word.
        assertEquals(listOf("1. 初级 - 3 秒 $result"), history())
    }

    @Test
    fun theDifficultySetsTheBoardAndHistoryKeepsTheLastTen() {
        // The expert board is 28 rows by 22 columns, matching the playOut call below.
        b.toggleGroup.check(R.id.toggle_expert)
        // Eleven games are played so the history has to drop the oldest one.
        repeat(11) {
            b.btnRestart.performClick()
            playOut(28, 22)
        }
        val shown = history()
        assertEquals(10, shown.size)
        // No clock is advanced in this test, so every entry reads 0 seconds, numbered 1 to 10 from
        // the top.
        assertTrue(shown.toString(), shown.withIndex().all { (i, s) -> s.startsWith("${i + 1}. 专家 - 0 秒") })
    }
}
