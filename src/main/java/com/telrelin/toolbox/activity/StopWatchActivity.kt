/*
 * Runs a stopwatch display. The ticker runnable reposts itself on the handler and redraws the time
 * as minutes, seconds and milliseconds. The total shown is accumulatedMillis plus the time since
 * startTime. The start, stop, extra and clear buttons are wired to shared click listener classes
 * by numeric case code. Those listeners reach the state through fields such as isRunning and tick.
 */
package com.telrelin.toolbox.activity

import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityStopWatchBinding
import com.telrelin.toolbox.activity.ActivityCallbackHub
import com.telrelin.toolbox.activity.ActionClickListener
import com.telrelin.toolbox.activity.ButtonClickListener

class StopWatchActivity : BaseActivity<ActivityStopWatchBinding>() {

    var timeText: AppCompatTextView? = null
    var seconds = 0
    var minutes = 0
    var millis = 0
    var lapCount = 0

    var handler: Handler? = null
    var startButton: MaterialButton? = null
    var stopButton: MaterialButton? = null
    var running = false
    var startTime: Long = 0
    /**
     * Time carried over from earlier runs. The ticker adds the current run to it when drawing but
     * never writes to it.
     */
    var accumulatedMillis: Long = 0
    var elapsed: Long = 0
    var lapLayout: LinearLayout? = null

    /** The names the shared click cases use for [running] and [lapCount]. */
    var isRunning: Boolean
        get() = running
        /**
         * JvmName gives the setter the JVM name setIsRunning.
         */
        @JvmName("setIsRunning") set(value) { running = value }
    var tick: Int
        get() = lapCount
        set(value) { lapCount = value }

    val ticker = object : Runnable {
        override fun run() {
            // uptimeMillis stops while the device is in deep sleep, so that time is not counted.
            val now = SystemClock.uptimeMillis()
            elapsed = now - startTime
            val totalTime = accumulatedMillis + elapsed
            // Worked example: a totalTime of 83456 ms gives 83 seconds, so 1 minute, 23 seconds
            // and 456 ms, shown as "01:23:456". Minutes are not capped, so 100 minutes or more
            // shows three digits.
            val totalSeconds = (totalTime / 1000).toInt()
            minutes = totalSeconds / 60
            seconds = totalSeconds % 60
            millis = (totalTime % 1000).toInt()
            timeText!!.text = String.format("%02d:%02d:%03d", minutes, seconds, millis)
            // A zero delay reposts the ticker as often as the looper allows, until removeCallbacks
            // stops it.
            handler!!.postDelayed(this, 0)
        }
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, ActivityCallbackHub(8, this))
        binding.toolbar.title = "秒表"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(StopWatchClickListener(this, 0))
        timeText = binding.text
        stopButton = binding.button2
        startButton = binding.button1
        // A Handler built without a looper binds to the calling thread's looper, which here is the
        // thread running initContent.
        handler = Handler()
        binding.button.setOnClickListener(ActionClickListener(4, this))
        stopButton!!.setOnClickListener(ButtonClickListener(0, this))
        startButton!!.setOnClickListener(CommonClickListener(0, this))
        lapLayout = binding.root.findViewById<LinearLayout>(R.id.layout_laps)
        binding.root.findViewById<View>(R.id.clear_button).setOnClickListener(StopWatchClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending ticker posts so the runnable stops writing to views after the activity
        // is destroyed.
        handler!!.removeCallbacks(ticker)
    }
}
