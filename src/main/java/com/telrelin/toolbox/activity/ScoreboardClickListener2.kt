/*
 * Three scoreboard actions. Action 0 opens a rename dialog prefilled from rightName, and
 * InputDialogListener handles the result. Action 1 resets all timer fields, the timer labels and
 * both scores. Any other action adds one to the right score.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.InputDialogListener

import android.view.View

import com.telrelin.toolbox.R

import app.support.DialogHelper2
import app.support.EditDialog

class ScoreboardClickListener2(val activity: ScoreboardActivity, val action: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> EditDialog.show(
                activity.context,
                "团队名称",
                "请输入团队名称",
                null,
                activity.binding.rightName.text.toString(),
                "确定",
                InputDialogListener(activity)
            )
            1 -> {
                // Every timing field is zeroed before the pending timerTask is removed, so a later
                // start begins from zero. ScoreboardStartClickListener then sets startTime again
                // and reposts the task.
                activity.startTime = 0L
                activity.elapsedTime = 0L
                activity.accumulatedTime = 0L
                activity.seconds = 0
                activity.minutes = 0
                activity.hundredths = 0
                // handler, timeText and pauseButton must be non-null here, because each !! throws
                // otherwise.
                activity.handler!!.removeCallbacks(activity.timerTask)
                activity.timeText!!.text = "等待开始"
                activity.pauseButton!!.text = "开始计时"
                activity.pauseButton!!.icon = activity.context.getDrawable(R.drawable.icon_play)
                activity.score1 = 0
                activity.score2 = 0
                activity.binding.leftScore.text = "0"
                activity.binding.rightScore.text = "0"
                // running false marks the timer as stopped. The swap call then shows the single
                // start button again, with its arguments in the reverse order of the swap done on
                // start.
                activity.running = false
                DialogHelper2.animateViewSwap(activity.binding.root, activity.binding.buttonGroup, activity.binding.button)
            }
            else -> {
                activity.score2 += 1
                activity.binding.rightScore.text = activity.score2.toString()
            }
        }
    }
}
