/*
 * Plays the gameView of Game2048Activity directly. setBoard writes a 4×4 grid into view.board,
 * swipeLeft sends a leftward drag, and the tests read the score and best TextViews, the
 * "2048_prefs" store, the latest toast and the history dialog. Menu items are clicked by index:
 * this file uses 0 to take a move back and 2 to open the history.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** 2048小游戏: a swipe's merges show in the score and the stored best, 上一步 takes the move back, a finished game goes to 历史. */
@RunWith(RobolectricTestRunner::class)
class Game2048ActivityTest {
    private val activity = Robolectric.buildActivity(Game2048Activity::class.java).setup().get()
    private val view = activity.gameView
    /**
     * Both getters read the TextView on every access, so they always show the current text.
     */
    private val score get() = activity.findViewById<TextView>(R.id.tvScore).text.toString()
    private val best get() = activity.findViewById<TextView>(R.id.bsct).text.toString()

    private fun setBoard(vararg rows: IntArray) {
        // Copies row by row into the view's existing arrays, so the view keeps its own array
        // objects; each row given must have at least four entries.
        for (i in 0 until 4) System.arraycopy(rows[i], 0, view.board[i], 0, 4)
    }

    private fun swipeLeft() {
        val y = view.height / 2f
        // The drag starts at 80% of the width and makes five moves of x0/8 each, ending at 3/8 of
        // x0. That is a leftward travel of 0.5 × width with no vertical change.
        val x0 = view.width * 0.8f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
        for (i in 1..5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x0 - i * x0 / 8, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x0 - 5 * x0 / 8, y, 0))
        // Half a second of looper time lets any posted animation or delayed update finish before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun aMergeScoresIsKeptAsBestAndCanBeTakenBack() {
        // Only row 0 has a pair: 2 and 2 merge into 4 on a left swipe, scoring 4.
        setBoard(intArrayOf(2, 2, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0))
        swipeLeft()
        assertEquals("4", score)
        assertEquals("4", best)
        assertEquals(4, activity.getSharedPreferences("2048_prefs", Context.MODE_PRIVATE).getInt("best_score", 0))
        shadowOf(activity).clickMenuItem(0)
        // Taking the move back restores the board and the score to 0 but leaves the best at 4.
        assertEquals("0", score)
        assertEquals(intArrayOf(2, 2, 0, 0).toList(), view.board[0].toList())
        assertEquals("4", best)
    }

    @Test
    fun aFinishedGameIsRecordedInTheHistory() {
        // Swiping left merges the only pair, so row 0 becomes 8, 4, 16 with one empty cell for the
        // new tile. Whether that tile is 2 or 4, no two neighbours on the board are equal, so the
        // game ends with a score of 4.
        setBoard(intArrayOf(8, 2, 2, 16), intArrayOf(32, 64, 128, 256), intArrayOf(512, 1024, 32, 64), intArrayOf(128, 256, 512, 1024))
        swipeLeft()
        assertEquals("游戏结束！没有可合并的方块", ShadowToast.getTextOfLatestToast())
        shadowOf(activity).clickMenuItem(2)
        val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.history_container)
        // The history lists entries as "rank. score 分", here a single game of 4.
        assertEquals(listOf("1. 4 分"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
