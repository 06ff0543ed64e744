/*
 * When the wheel stops, shows the winner's name and re-enables both start controls so another spin
 * can begin.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.bean.RouletteItem
import com.telrelin.toolbox.databinding.ActivityRouletteBinding
import com.telrelin.toolbox.view.RouletteView

// 监听结果，解锁 UI
class RouletteResultListener(private val activity: RouletteActivity) : RouletteView.OnSpinEndListener {
    override fun onSpinEnd(winner: RouletteItem?) {
        // A null winner leaves the label empty, since TextView shows null text as empty.
        activity.binding.tvResult.text = winner?.name
        activity.binding.btnStart.isEnabled = true
        activity.binding.cardGo.isEnabled = true
    }
}
