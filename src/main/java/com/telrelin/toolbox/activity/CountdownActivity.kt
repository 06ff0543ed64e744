/*
 * Runs a countdown timer screen where three number pickers give hours, minutes and seconds and one
 * button starts, pauses and resumes. The state lives in totalTimeInMillis, elapsedTimeInMillis and
 * isRunning. A fresh start computes the total from the pickers, and every start or resume builds a
 * new CountDownTimer for whatever time is left. When the countdown ends, resetTimer zeroes that
 * state and swaps the layout back, so the next press reads the pickers again.
 */
package com.telrelin.toolbox.activity

import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityCountdownBinding
import utils.TransitionUtils

class CountdownActivity : BaseActivity<ActivityCountdownBinding>() {
    
    /**
     * Replaced on every start or resume and cancelled on pause, reset and destroy, because a
     * CountDownTimer restarts from its full duration rather than from where it stopped.
     */
    var timer: CountDownTimer? = null
    /**
     * Zero means no countdown is in progress, and the button handler uses this to tell a fresh
     * start from a resume.
     */
    var totalTimeInMillis: Long = 0
    var isRunning = false
    var elapsedTimeInMillis: Long = 0
    /** Total and remaining time of a countdown started through [CountdownClickListener] and run by [CountdownTickTimer]. */
    @JvmField
    var elapsedMillis: Long = 0
    @JvmField
    var remainingMillis: Long = 0
    
    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        
        binding.toolbar.title = "计时器"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.hourPicker.value = 0
        binding.hourPicker.setFormatter(NumberPicker.Formatter { "%02d 时".format(it) })
        
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.value = 0
        binding.minutePicker.setFormatter(NumberPicker.Formatter { "%02d 分".format(it) })
        
        binding.secondPicker.minValue = 0
        binding.secondPicker.maxValue = 59
        binding.secondPicker.value = 30
        binding.secondPicker.setFormatter(NumberPicker.Formatter { "%02d 秒".format(it) })
        
        binding.button.setOnClickListener {
            if (isRunning) {
                // Pause; the elapsed time is kept so the countdown can continue
                timer?.cancel()
                isRunning = false
                
                binding.button.text = "继续"
                binding.button.icon = context!!.getDrawable(R.drawable.iocn_start_svg)
            } else {
                // A fresh start reads the pickers and switches to the countdown layout
                if (totalTimeInMillis == 0L) {
                    val hours = binding.hourPicker.value
                    val minutes = binding.minutePicker.value
                    val seconds = binding.secondPicker.value
                    
                    // For 0 h, 1 min and 30 s this gives (0 + 60 + 30) * 1000 = 90000 ms; the Long
                    // literals keep the arithmetic in Long.
                    totalTimeInMillis = (hours * 3600L + minutes * 60L + seconds) * 1000L
                    
                    // With every picker at zero the click is ignored and the layout stays on the
                    // pickers.
                    if (totalTimeInMillis == 0L) {
                        return@setOnClickListener
                    }
                    
                    TransitionUtils.switchViews(binding.root, binding.layout, binding.timerLayout)
                    binding.buttonGroup.visibility = View.GONE
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                
                // Only the remaining time is run, with a 1 s tick; e.g. a total of 90000 ms paused
                // after 30000 ms elapsed resumes as a 60000 ms timer.
                timer = object : CountDownTimer(totalTimeInMillis - elapsedTimeInMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        elapsedTimeInMillis = totalTimeInMillis - millisUntilFinished
                        
                        // Splits the remaining time for display: 3725000 ms gives 1 h, 125000 /
                        // 60000 = 2 min and 5000 / 1000 = 5 s, shown as 01:02:05.
                        val hours = millisUntilFinished / 3600000
                        val minutes = (millisUntilFinished % 3600000) / 60000
                        val seconds = (millisUntilFinished % 60000) / 1000
                        
                        binding.text.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        // Progress is the percentage still remaining, e.g. 60000 * 100 / 90000 =
                        // 66 for 60 s left of 90 s.
                        binding.progressCircular.progress = (millisUntilFinished * 100 / totalTimeInMillis).toInt()
                    }
                    
                    override fun onFinish() {
                        resetTimer()
                    }
                }
                
                timer?.start()
                isRunning = true
                
                binding.button.text = "暂停"
            }
        }
        
        binding.b1.setOnClickListener {
            setPresetTime(0, 1)
        }
        
        binding.b2.setOnClickListener {
            setPresetTime(0, 3)
        }
        
        binding.b3.setOnClickListener {
            setPresetTime(0, 5)
        }
        
        binding.b4.setOnClickListener {
            setPresetTime(0, 10)
        }
        
        binding.b5.setOnClickListener {
            setPresetTime(0, 30)
        }
        
        binding.b6.setOnClickListener {
            setPresetTime(1, 0)
        }
    }
    
    /**
     * Only fills the pickers, and the countdown waits for the button press; seconds are set to 0,
     * so (0, 5) yields exactly 5 minutes.
     */
    fun setPresetTime(hours: Int, minutes: Int) {
        binding.hourPicker.value = hours
        binding.minutePicker.value = minutes
        binding.secondPicker.value = 0
    }
    
    /**
     * Returns to the idle state: with totalTimeInMillis back at zero, the next press reads the
     * pickers again, and the layout switch and cleared keep-screen-on flag undo what a fresh start
     * set.
     */
    fun resetTimer() {
        timer?.cancel()
        isRunning = false
        totalTimeInMillis = 0
        elapsedTimeInMillis = 0
        
        binding.button.text = "开始计时"
        binding.button.icon = context!!.getDrawable(R.drawable.iocn_start_svg)
        
        binding.text.text = "00:00:00"
        binding.progressCircular.progress = 100
        
        TransitionUtils.switchViews(binding.root, binding.timerLayout, binding.layout)
        binding.buttonGroup.visibility = View.VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        timer?.cancel()
    }
    
    companion object {
        const val INITIAL_STATE = 0
    }
}
