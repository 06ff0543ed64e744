/*
 * Click handler for the ruler screen: mode 0 goes back, and any other mode toggles whether the
 * seekbar and reset button can be used.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.R

//卷尺的点击监听器
class RulerClickListener(
    private val activity: RulerActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.binding.let {
                // The label doubles as the lock state: it reads 解锁 while locked, so a tap unlocks
                // and relabels it 锁定, and the next tap locks again.
                if (it.lock.text.toString() == "解锁") {
                    it.seekbar.isEnabled = true
                    it.reset.isEnabled = true
                    it.lock.setIconResource(R.drawable.ic_baseline_lock_24)
                    it.lock.text = "锁定"
                } else {
                    it.seekbar.isEnabled = false
                    it.reset.isEnabled = false
                    it.lock.setIconResource(R.drawable.ic_baseline_lock_open_24)
                    it.lock.text = "解锁"
                }
            }
        }
    }
}
