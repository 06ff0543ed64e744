/*
 * Runs a scoreboard with a stopwatch and two score counters kept in TextViews. A start posts
 * timerTask to handler, and the task recomputes the time from SystemClock.uptimeMillis, then
 * reposts itself until a pause, a second start tap or onDestroy removes it. Each pause adds the
 * run's elapsedTime to accumulatedTime and each start resets startTime, so the display shows the
 * sum of all runs since the last reset. Score buttons add or subtract one from the number shown,
 * and tapping a name hides its box and shows an emptied input.
 */
package com.telrelin.toolbox.activity

import android.os.Handler
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityScoreboardBinding
import dialog.AlertDialogBuilder

class ScoreboardActivity : BaseActivity<ActivityScoreboardBinding>() {

    companion object {
        const val ZERO_FLAG = 0
    }

    lateinit var handler: Handler
    lateinit var startButton: MaterialButton
    lateinit var pauseButton: MaterialButton
    lateinit var timeText: AppCompatTextView
    var startTime: Long = 0
    /**
     * Length of the current run as of the last timerTask tick, not of the present moment.
     */
    var elapsedTime: Long = 0
    var accumulatedTime: Long = 0
    var minutes: Int = 0
    var seconds: Int = 0
    var hundredths: Int = 0
    var running: Boolean = false
    /**
     * reserved1 counts start taps; reserved2 turns 1 on the first start and then stays 1, so the
     * startTime check in the start listener passes on every start.
     */
    var reserved1: Int = 0
    var reserved2: Int = 0

    /** The scores the shared click listeners keep: score1 the left team, score2 (= score) the right. */
    var score1: Int = 0
    var score2: Int = 0
    /**
     * No storage of its own: reads and writes go straight to score2.
     */
    var score: Int
        get() = score2
        set(value) { score2 = value }

    // Updates the elapsed time display and reschedules itself immediately
    val timerTask = object : Runnable {
        override fun run() {
            elapsedTime = SystemClock.uptimeMillis() - startTime
            val totalMs = accumulatedTime + elapsedTime
            // Example: totalMs 83456 gives totalSec 83, so 1 minute, 23 seconds and 456 / 10 = 45
            // hundredths, shown as 01:23:45.
            val totalSec = (totalMs / 1000).toInt()
            minutes = totalSec / 60
            seconds = totalSec % 60
            hundredths = ((totalMs % 1000).toInt()) / 10
            timeText.text = String.format("%02d:%02d:%02d", minutes, seconds, hundredths)
            // A zero delay requeues the task behind pending messages, so the display refreshes as
            // fast as the main queue drains until removeCallbacks stops it.
            handler.postDelayed(this, 0L)
        }
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "记分板"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        timeText = binding.text
        pauseButton = binding.button2
        startButton = binding.button1
        // The no-argument Handler uses the calling thread's looper, the main one here, so
        // timerTask can update timeText.
        handler = Handler()
        binding.button.setOnClickListener {
            AlertDialogBuilder(context, 0)
                .setMessage(
                    "\"长按\"中间按钮可重置所有数值 (不包括名字)\n\n\"长按\"左、右按钮可以复原当前分数\n\n\"长按\"分数、计时、暂停、计时、开始 (按钮)可以重置当前分数\n\n点击姓名可以清除气泡"
                )
                .setPositiveButton("确定", null)
                .show()
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        pauseButton.setOnClickListener {
            // When already paused the button reads "重置" and clears the time instead.
            if (!running) {
                // Zeroing both totals makes the next start count from 00:00:00.
                accumulatedTime = 0
                elapsedTime = 0
                timeText.text = String.format("%02d:%02d:%02d", 0, 0, 0)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                return@setOnClickListener
            }
            handler.removeCallbacks(timerTask)
            pauseButton.text = "重置"
            startButton.text = "开始"
            running = false
            // Example: a 5000 ms run, a restart and 2000 ms more shows 00:07:00.
            accumulatedTime += elapsedTime
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        startButton.setOnClickListener {
            if (!running) {
                // Posting before startTime is set is fine: this listener runs on the main thread,
                // so timerTask cannot run until it returns.
                handler.post(timerTask)
                reserved1++
                if (reserved1 == 1) {
                    reserved2++
                }
                if (reserved2 == 1) {
                    startTime = SystemClock.uptimeMillis()
                }
                startButton.text = "继续"
                pauseButton.text = "暂停"
                pauseButton.isEnabled = true
                running = true
            } else {
                // A tap while running pauses, with the same steps as pauseButton's running branch.
                handler.removeCallbacks(timerTask)
                pauseButton.text = "重置"
                startButton.text = "开始"
                running = false
                accumulatedTime += elapsedTime
            }
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        binding.leftButton1.setOnClickListener {
            // The text is the only store of the score: it must parse as an Int or toInt throws,
            // and nothing stops it going below zero.
            binding.leftScore.text = (binding.leftScore.text.toString().toInt() - 1).toString()
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        binding.leftButton2.setOnClickListener {
            binding.leftScore.text = (binding.leftScore.text.toString().toInt() + 1).toString()
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        binding.rightButton1.setOnClickListener {
            binding.rightScore.text = (binding.rightScore.text.toString().toInt() - 1).toString()
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        binding.rightButton2.setOnClickListener {
            binding.rightScore.text = (binding.rightScore.text.toString().toInt() + 1).toString()
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        binding.leftName.setOnClickListener {
            val leftInput = findViewById<EditText>(R.id.leftInput)
            val leftBox = findViewById<FrameLayout>(R.id.leftBox)
            leftInput.requestFocus()
            leftBox.visibility = View.GONE
            leftInput.setText("")
            leftInput.visibility = View.VISIBLE
        }
        binding.rightName.setOnClickListener {
            val rightInput = findViewById<EditText>(R.id.rightInput)
            val rightBox = findViewById<FrameLayout>(R.id.rightBox)
            rightInput.requestFocus()
            rightBox.visibility = View.GONE
            rightInput.setText("")
            rightInput.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-reposting timerTask so it no longer runs on the main looper after the
        // screen is destroyed.
        handler.removeCallbacks(timerTask)
    }
}
