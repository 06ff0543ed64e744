/*
 * Finishes a 2048 move once its slide animation ends. It copies the precomputed board into the
 * view's grid, adds a random tile, reports the score and redraws. It then scans the whole grid for
 * an empty cell or an equal pair of row or column neighbours. isAnimating is cleared first, and
 * the gameOver flag makes onGameOver fire at most once per game.
 */
package com.telrelin.toolbox.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class Game2048AnimationEndListener internal constructor(
    private val boardView: Game2048View,
    private val newBoard: Array<IntArray>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        boardView.isAnimating = false
        // 更新实际游戏板为处理后的新状态
        for (i in 0..<4) {
            // Copies into the view's existing row arrays rather than reassigning them; newBoard
            // must be at least 4x4.
            System.arraycopy(newBoard[i], 0, boardView.board[i], 0, 4)
        }

        // 生成新方块
        boardView.addRandomTile()

        // 保存监听器引用到局部变量
        val listener = boardView.gameChangeListener

        // 通知分数变化
        if (listener != null) {
            listener.onScoreChanged(boardView.score)
        }

        // 重绘视图
        boardView.invalidate()

        // 检查游戏是否已无法继续
        var hasEmptyCell = false
        var canMerge = false

        // 检查是否有空格
        for (i in 0..<4) {
            for (j in 0..<4) {
                if (boardView.board[i][j] == 0) {
                    hasEmptyCell = true
                    break
                }
            }
        }

        // 检查是否可以合并
        for (i in 0..<4) {
            for (j in 0..<4) {
                if ((j < 3) && (boardView.board[i][j] == boardView.board[i][j + 1])) {
                    canMerge = true
                    break
                }
                if ((i < 3) && (boardView.board[i][j] == boardView.board[i + 1][j])) {
                    canMerge = true
                    break
                }
            }
        }

        if (!hasEmptyCell && !canMerge) {
            // 无空格且无法合并，只通知一次
            if (!boardView.gameOver) {
                boardView.gameOver = true
                boardView.gameChangeListener?.onGameOver()
            }
        }
    }
}
