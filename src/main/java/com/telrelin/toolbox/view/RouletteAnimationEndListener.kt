/*
 * When a roulette spin animation ends, clears the view's spinning flag and passes the chosen item,
 * possibly null, to any spin-end listener.
 */
package com.telrelin.toolbox.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.telrelin.toolbox.bean.RouletteItem

class RouletteAnimationEndListener internal constructor(
    private val rouletteView: RouletteView,
    private val item: RouletteItem?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        rouletteView.spinning = false

        if (rouletteView.spinEndListener != null) {
            rouletteView.spinEndListener!!.onSpinEnd(item)
        }
    }
}
