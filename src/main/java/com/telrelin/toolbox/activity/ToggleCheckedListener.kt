/*
 * Handles a MaterialButtonToggleGroup selection, and mode decides which activity baseActivity is
 * cast to. Mode 1 sets the Jiugongge grid size, mode 2 sets the Minesweeper board and restarts,
 * mode 0 sets the stitch direction, and any other value sets the ruler unit. Each branch reacts
 * only to a button becoming checked, so the unchecked callback for the previously selected button
 * changes nothing. The cast throws if mode does not match the activity's real type.
 */
package com.telrelin.toolbox.activity

import com.google.android.material.button.MaterialButtonToggleGroup
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.utils.ImageStitchUtil.Direction

class ToggleCheckedListener(val baseActivity: BaseActivity<*>, val mode: Int) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    public override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        when (mode) {
            1 -> {
                val activity = baseActivity as JiugonggeActivity
                val count = 2

                // The grid view and the activity's row and column fields are set together so they
                // stay in step: button2, button3 and button4 give 2×2, 3×3 and 4×4.
                if (checkedId == R.id.button2 && isChecked) {
                    val binding = activity.binding
                    binding.grid.setGrid(count, count)

                    activity.gridRows = count
                    activity.gridColumns = count
                }
                val value1 = 3
                if (checkedId == R.id.button3 && isChecked) {
                    val binding = activity.binding
                    binding.grid.setGrid(value1, value1)

                    activity.gridRows = value1
                    activity.gridColumns = value1
                }
                val value2 = 4
                if (checkedId == R.id.button4 && isChecked) {
                    val binding = activity.binding
                    binding.grid.setGrid(value2, value2)

                    activity.gridRows = value2
                    activity.gridColumns = value2
                }
            }
            2 -> {
                val activity = baseActivity as MinesweeperActivity
                val arrayValue1 = 10

                // Any checked id reaches restartGame, even one matching no level, and in that case
                // the game restarts with the boardConfig it already had.
                if (isChecked) {
                    if (checkedId == R.id.easy) {
                        activity.boardConfig = intArrayOf(arrayValue1, 9, arrayValue1)
                    } else {
                        if (checkedId == R.id.medium) {
                            activity.boardConfig = intArrayOf(16, 11, 28)
                        } else {
                            if (checkedId == R.id.hard) {
                                activity.boardConfig = intArrayOf(24, 12, 60)
                            }
                        }
                    }

                    // 重新开始游戏
                    activity.restartGame()
                }
            }
            0 -> {
                val activity = baseActivity as ImageStitchActivity

                // button2 selects vertical and button3 horizontal; unchecking either leaves the
                // orientation as it was.
                if (checkedId == R.id.button2 && isChecked) {
                    activity.orientation = Direction.VERTICAL
                }

                if (checkedId == R.id.button3 && isChecked) {
                    activity.orientation = Direction.HORIZONTAL
                }
            }
            else -> {
                val activity = baseActivity as RulerActivity

                // The unit changes only on check, so the ruler keeps its last unit while no button
                // is checked.
                if (checkedId == R.id.button2 && isChecked) {
                    val binding = activity.binding
                    binding.rulerView.setUnitType(1)
                }
                if (checkedId == R.id.button3 && isChecked) {
                    val binding = activity.binding
                    binding.rulerView.setUnitType(0)
                }
            }
        }
    }
}
