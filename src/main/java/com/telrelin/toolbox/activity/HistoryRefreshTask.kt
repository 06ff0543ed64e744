/*
 * Removes the history entry at index from the screen's adapter when run, and once the list is
 * empty shows tvEmpty and hides binding.srl.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding

class HistoryRefreshTask(
    private val activity: ToolHistoryActivity,
    private val index: Int
) : Runnable {
    override fun run() {
        with(activity) {
            adapter!!.removeItem(index)
            if (adapter!!.items.size == 0) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.srl.visibility = View.GONE
            }
        }
    }
}
