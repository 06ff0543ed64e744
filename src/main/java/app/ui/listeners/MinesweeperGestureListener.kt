/*
 * Turns taps and long presses on MinesweeperView into game moves. A tap reveals a cell and a long
 * press toggles its flag. Touch coordinates map to a row and column through padding and cellSize.
 * No input is handled once gameOver is set.
 */
package app.ui.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.floor
import com.telrelin.toolbox.view.MinesweeperView

/**
 * 扫雷手势 - [com.telrelin.toolbox.view.MinesweeperView]
 */
class MinesweeperGestureListener(
    private val view: MinesweeperView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Still returns true, so the tap is consumed even after the game ends.
        if (view.gameOver) return true

        val col: Int
        val row: Int

        // floor rather than truncation sends touches inside the padding to -1, which isInBounds
        // rejects. Example: cellSize 40, paddingLeft 10. x = 95 gives 2.125, so column 2. x = 5
        // gives -0.125, so column -1, where toInt() would give 0.
        col = floor((e.x - view.paddingLeft) / view.cellSize).toInt()
        row = floor((e.y - view.paddingTop)  / view.cellSize).toInt()

        if (view.isInBounds(row, col)) {
            view.revealCell(row, col)
        }

        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (view.gameOver) return
        val col = floor((e.x - view.paddingLeft) / view.cellSize).toInt()
        val row = floor((e.y - view.paddingTop)  / view.cellSize).toInt()

        if (view.isInBounds(row, col)) {
            val cell = view.cells!![row][col]
            // Revealed cells cannot be flagged.
            if (cell.isRevealed) return
            val wasFlagged = cell.isFlagged
            cell.isFlagged = !wasFlagged
            // Keeps flagCount in step with the toggle. The reported remaining count, mineCount -
            // flagCount, can go negative.
            view.flagCount += if (wasFlagged) -1 else 1
            view.invalidate()
            view.listener?.onMinesLeftChanged(view.mineCount - view.flagCount)
        }
    }
}
