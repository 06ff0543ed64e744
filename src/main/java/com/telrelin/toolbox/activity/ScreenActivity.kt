/*
 * Shows a full-screen solid colour with the system bars hidden, starting from a fixed colour
 * parsed from a hex string and stepping through the colors array on each tap.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityScreenBinding
import theme.ThemeUtils

class ScreenActivity : BaseActivity<ActivityScreenBinding>() {

    companion object {
        const val ZERO_FLAG = 0
    }

    val colors = intArrayOf(-16711935, -16776962, -1)
    var currentColorIndex = 0

    override fun initContent() {
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        binding.root.setBackgroundColor(ThemeUtils.adjustColor(context, Color.parseColor("#E00000")))
        binding.root.setOnClickListener {
            // The index starts at 0 and is advanced before use, so the first tap shows colors[1]
            // and colors[0] appears only on the third tap, after which the cycle repeats.
            currentColorIndex = (currentColorIndex + 1) % colors.size
            binding.root.setBackgroundColor(ThemeUtils.adjustColor(context, colors[currentColorIndex]))
        }
    }
}
