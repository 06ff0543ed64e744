/*
 * Holds one minesweeper cell's mutable state: mine, revealed, flagged, neighbour count.
 */
package com.telrelin.toolbox.bean

class MineCell {
    var isMine: Boolean = false
    var isRevealed: Boolean = false
    var isFlagged: Boolean = false
    var adjacentMines: Int = 0
}
