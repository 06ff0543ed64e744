/*
 * Full-screen ruler. It hides the system bars, then reads a calibration float stored under "刻度尺"
 * in the "config" preferences (default 1) and applies it to both rulerView and the slider. Slider
 * moves rescale the ruler at once but are saved only when a drag ends. A toggle switches between
 * unit 1 and unit 0, and a lock button keeps the screen on.
 */
package com.telrelin.toolbox.activity

import android.view.WindowManager
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.slider.Slider
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRulerBinding

class RulerActivity : BaseActivity<ActivityRulerBinding>() {

    override fun initContent() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        binding.back.setOnClickListener {
            finish()
        }

        // Starts in unit 1, the unit that button1 selects below.
        binding.rulerView.setUnitType(1)
        binding.rulerView.setPixelsPerUnit(getSharedPreferences("config", MODE_PRIVATE).getFloat("刻度尺", 1f))

        binding.seekbar.value = getSharedPreferences("config", MODE_PRIVATE).getFloat("刻度尺", 1f)
        binding.seekbar.addOnChangeListener(Slider.OnChangeListener { slider, value, fromUser ->
            binding.rulerView.setPixelsPerUnit(value)
        })
        binding.seekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Saving only on touch release means values set in code, such as the initial value
                // above, are never written back here.
                getSharedPreferences("config", MODE_PRIVATE).edit { putFloat("刻度尺", slider.value) }
            }
        })

        binding.toggle1.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            // button1 (厘米) is unit 1, b2 (英寸) unit 0.
            val newUnit = if (checkedId == binding.button1.id) {
                1
            } else {
                0
            }
            binding.rulerView.setUnitType(newUnit)
        }

        binding.reset.setOnClickListener {
            binding.rulerView.resetPosition()
        }

        binding.lock.setOnClickListener {
            // Reads lock's checked state at click time to add or clear the keep-screen-on flag.
            if (binding.lock.isChecked) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
