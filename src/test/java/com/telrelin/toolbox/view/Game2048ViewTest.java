/*
 * Writes a position straight into the 2048 view's board and score, makes one move, and checks the
 * tiles, score and undo flag that result. The view is built from the application context and is
 * never laid out or drawn.
 */
package com.telrelin.toolbox.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The 2048 board's move rules: slide, merge once per swipe, score, one-step undo, game over. */
@RunWith(RobolectricTestRunner.class)
public class Game2048ViewTest {
    private Game2048View view;

    @Before
    public void setUp() {
        view = new Game2048View(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Copies the four rows into the view's board and zeroes the score, so the score checks count
     * only this move.
     */
    private void setBoard(int[][] rows) {
        for (int i = 0; i < 4; i++) System.arraycopy(rows[i], 0, view.board[i], 0, 4);
        view.score = 0;
    }

    private void swipe(Game2048View.Direction d) {
        view.moveTiles(d);
        // Idles the main looper for 500 ms so that anything the move posted to it has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int count(int[][] b) {
        int n = 0;
        for (int[] r : b) for (int v : r) if (v != 0) n++;
        return n;
    }

    @Test
    public void leftMergesEachPairOnceAndScoresTheMergedValue() {
        // Row {2,2,2,0} becomes {4,2,…}: the first pair merges and the third 2 does not join the
        // new 4. Row {4,4,4,4} becomes {8,8,…}. The score is 4 + 8 + 8 = 20.
        setBoard(new int[][] {{2, 2, 2, 0}, {4, 4, 4, 4}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(Game2048View.Direction.LEFT);
        assertEquals(4, view.board[0][0]);
        assertEquals(2, view.board[0][1]);
        assertEquals(8, view.board[1][0]);
        assertEquals(8, view.board[1][1]);
        assertEquals(4 + 8 + 8, view.score);
        // four tiles left after the merges, plus the one spawned after the move
        assertEquals(5, count(view.board));
    }

    @Test
    public void downSlidesTowardTheBottomRow() {
        setBoard(new int[][] {{2, 0, 0, 0}, {0, 0, 0, 0}, {2, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(Game2048View.Direction.DOWN);
        assertEquals(4, view.board[3][0]);
        assertEquals(4, view.score);
    }

    @Test
    public void undoRestoresTheBoardAndScoreOnce() {
        setBoard(new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(Game2048View.Direction.RIGHT);
        assertEquals(4, view.board[0][3]);
        // Row 0 returns to its state before the move and the score returns to 0. canUndo then
        // reads false, so only one step can be taken back.
        view.undo();
        assertArrayEquals(new int[] {2, 2, 0, 0}, view.board[0]);
        assertEquals(0, view.score);
        assertFalse(view.canUndo);
    }

    @Test
    public void aSwipeThatMovesNothingSpawnsNothing() {
        setBoard(new int[][] {{2, 4, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // The 2 and the 4 already sit at the left edge and differ, so nothing moves: no tile
        // spawns and no undo step is kept.
        swipe(Game2048View.Direction.LEFT);
        assertEquals(2, count(view.board));
        assertFalse(view.canUndo);
    }

    @Test
    public void aFullBoardWithNoEqualNeighboursIsOver() {
        setBoard(new int[][] {{2, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {4, 2, 4, 2}});
        view.checkGameOver();
        assertTrue(view.gameOver);
        // This cell held 2. A 4 here equals its neighbours at [3][2] and [2][3], so a merge is
        // possible. gameOver is reset first so that the second check's own result is what gets
        // read.
        view.board[3][3] = 4;
        view.gameOver = false;
        view.checkGameOver();
        assertFalse(view.gameOver);
    }
}
