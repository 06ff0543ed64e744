/*
 * Full-screen clock that ticks once a second and offers a theme toggle and two alarm dialogs. A
 * Timer thread fires TickerTask, which hops to the UI thread to redraw the time and date in the
 * format the toggle selects. The timer lives as long as the activity and is cancelled in
 * onDestroy. Tapping the background swaps to CountdownActivity and closes this screen.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityTimeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class TimeActivity : BaseActivity<ActivityTimeBinding>() {
    var nightMode = false
    /**
     * Each activity instance owns one Timer thread. onDestroy cancels it so that no tick touches
     * views after the activity is gone.
     */
    private val timer = Timer()

    override fun initContent() {
        // 隐藏系统栏
        val view = window.decorView
        WindowInsetsControllerCompat(window, view).hide(WindowInsetsCompat.Type.systemBars())

        binding!!.back.setOnClickListener { v: View? ->
            binding!!.root.removeCallbacks(null)
            onBackPressedDispatcher.onBackPressed()
        }

        // 屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Overwritten immediately by the direct updateTime call below.
        binding!!.tickerView.text = "TEST123"
        val tickerTask = TickerTask()
        tickerTask.updateTime()
        // A delay of 0 fires once more straight away, then every 1000 ms on the timer thread.
        timer.schedule(tickerTask, 0, 1000)
        binding!!.root.setOnClickListener { v: View? -> jump() }
        binding!!.add.setOnClickListener { v: View? -> addAlarm() }
        binding!!.minus.setOnClickListener { v: View? -> minusAlarm() }

        // Compares the whole uiMode value with 33. Any other value shows the moon icon and sets
        // nightMode.
        if (resources.configuration.uiMode != 33) {
            binding!!.colorImg.setImageDrawable(context.getDrawable(R.drawable.moon))
            nightMode = true
        } else {
            binding!!.colorImg.setImageDrawable(context.getDrawable(R.drawable.sun))
            nightMode = false
        }
        binding!!.color.setOnClickListener { v: View? -> theme() }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    private fun jump() {
        val bottomUpIntent = Intent(context, CountdownActivity::class.java)
        startActivity(bottomUpIntent)
        // Finishing here means that going back from the countdown does not return to this clock.
        finish()
    }

    private fun theme() {
        // Only forced light flips to follow-system; any other mode, including follow-system,
        // becomes forced light. AppCompat applies the change to running activities, which can
        // recreate this one.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Toast.makeText(context, "已恢复跟随系统暗黑模式", Toast.LENGTH_SHORT).show()

            binding!!.colorImg.setImageDrawable(getDrawable(R.drawable.moon))
        } else {
            // 立即设置为浅色主题
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Toast.makeText(context, "已强制开启浅色模式", Toast.LENGTH_SHORT).show()

            binding!!.colorImg.setImageDrawable(getDrawable(R.drawable.sun))
        }
    }

    private fun addAlarm() {
        // The add and minus buttons differ only in the flag passed, true or false; both use the
        // tag "Dialog".
        val alarmFragment = AddAlarmFragment().newInstance(true)
        alarmFragment.show(supportFragmentManager, "Dialog")
    }

    private fun minusAlarm() {
        val alarmFragment = AddAlarmFragment().newInstance(false)
        alarmFragment.show(supportFragmentManager, "Dialog")
    }

    private inner class TickerTask : TimerTask() {
        override fun run() {
            runOnUiThread { updateTime() }
        }

        /**
         * The toggle is read on every tick, so a format switch shows within a second. "hh" gives
         * 01 to 12 with no AM/PM marker, so 13:05:09 shows as 01:05:09.
         */
        fun updateTime() {
            if (binding!!.toggle.getCheckedButtonId() == R.id.btn_24_format) { //24小时制
                binding!!.tickerView.text = SimpleDateFormat("HH:mm:ss")
                    .format(Date())
                binding!!.textView.setText(
                    SimpleDateFormat("yyyy年MM月dd日").format(
                        Date()
                    )
                )
            } else { //12小时制
                binding!!.tickerView.text = SimpleDateFormat("hh:mm:ss")
                    .format(Date())
                binding!!.textView.setText(
                    SimpleDateFormat("yyyy年MM月dd日").format(
                        Date()
                    )
                )
            }
        }
    }
}
