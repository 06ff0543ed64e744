/*
 * Handles three kinds of scoreboard button by mode and reads and writes ScoreboardActivity's
 * fields directly. Mode 0 opens a prefilled name dialog, mode 1 toggles the timer, and any other
 * mode lowers the score.
 */
package com.telrelin.toolbox.activity

import android.os.SystemClock
import android.view.View

import app.support.EditDialog
import com.telrelin.toolbox.R

/**
 * 比分板按钮点击事件 Listener
 *
 * 内部将回调委托给 [activity]（[ScoreboardActivity]）。
 *
 * @param mode 区分按钮类型：0=编辑左侧队名 1=计时暂停/继续 其他=右侧减分
 */
class ScoreboardClickListener(
    val activity: ScoreboardActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> { // 编辑左侧队名
                // The dialog is prefilled with the current left team name, and its result goes to
                // ScoreboardNameDialogListener.
                EditDialog.show(
                    activity.getContext(),
                    "团队名称",
                    "请输入团队名称",
                    null,
                    activity.getBinding().leftName.text.toString(),
                    "确定",
                    ScoreboardNameDialogListener(activity)
                )
            }
            1 -> { // 计时暂停/继续
                val running = activity.running
                val runnable = activity.timerTask
                // When the timer is running, elapsedTime is added to accumulatedTime and the timer
                // callback is removed. When it is stopped, startTime is reset to now and the
                // callback is posted at once. running is flipped only after either branch. handler
                // and pauseButton must be set before any click, or the !! throws.
                if (running) {
                    activity.accumulatedTime += activity.elapsedTime
                    activity.handler!!.removeCallbacks(runnable)
                    activity.pauseButton!!.text = "继续计时"
                    activity.pauseButton!!.icon = activity.getContext().getDrawable(R.drawable.qmxs_ic_play)
                } else {
                    activity.startTime = SystemClock.uptimeMillis()
                    activity.handler!!.postDelayed(runnable, 0)
                    activity.pauseButton!!.text = "暂停计时"
                    activity.pauseButton!!.icon = activity.getContext().getDrawable(R.drawable.tool_icon_410)
                }
                activity.running = !running
            }
            else -> { // 右侧减分
                // Decrements the shared score field and shows the new value in the right score
                // view; for example, 3 becomes 2.
                activity.score--
                activity.getBinding().rightScore.text = activity.score.toString()
            }
        }
    }
}
