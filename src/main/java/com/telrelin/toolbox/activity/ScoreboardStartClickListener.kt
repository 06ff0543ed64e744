/*
 * Action 0 starts the timer: it swaps the start button for the button group, records startTime,
 * posts timerTask to run at once, switches the pause button to its pause text and icon, and sets
 * running. Any other action adds one to the left score.
 */
package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.View

import com.telrelin.toolbox.R

import app.support.DialogHelper2

class ScoreboardStartClickListener(val activity: ScoreboardActivity, val action: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                DialogHelper2.animateViewSwap(activity.binding.root, activity.binding.button, activity.binding.buttonGroup)
                // startTime is set before timerTask is posted, so the first run already sees it.
                // uptimeMillis does not advance during deep sleep.
                activity.startTime = SystemClock.uptimeMillis()
                activity.handler!!.postDelayed(activity.timerTask, 0)
                activity.pauseButton!!.text = "暂停计时"
                activity.pauseButton!!.icon = activity.context.getDrawable(R.drawable.icon_pause)
                activity.running = true
            }
            else -> {
                activity.score1 += 1
                activity.binding.leftScore.text = activity.score1.toString()
            }
        }
    }
}
