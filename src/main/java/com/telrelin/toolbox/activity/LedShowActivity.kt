/*
 * Full-screen display that hides the system bars, keeps the screen on and configures marqueeView
 * from the intent extras LedActivity sends. Each property has a default for when its extra is
 * missing. Scrolling is always switched on, whatever the sender asks for.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityLedShowBinding

class LedShowActivity : BaseActivity<ActivityLedShowBinding>() {
    override fun initContent() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.marqueeView.text = intent.getStringExtra("text") ?: ""
        // LedActivity puts no "textSize" extra, so a launch from that screen always uses 200.
        binding.marqueeView.textSize = intent.getFloatExtra("textSize", 200f)
        binding.marqueeView.textColor = intent.getIntExtra("textColor", Color.WHITE)
        binding.marqueeView.bgColor = intent.getIntExtra("backColor", Color.BLACK)
        // The grid defaults to on, unlike the other toggles, so an intent without this extra still
        // shows it.
        binding.marqueeView.enableGrid = intent.getBooleanExtra("enableGrid", true)
        binding.marqueeView.enableGlow = intent.getBooleanExtra("eNaBlEGLoW", false)
        binding.marqueeView.enableGradient = intent.getBooleanExtra("enableGradient", false)
        binding.marqueeView.enableBlink = intent.getBooleanExtra("enableBlink", false)
        binding.marqueeView.enableScroll = true
        // getFloatExtra returns the default 8 if the extra is missing or was put as a type other
        // than Float.
        binding.marqueeView.speed = intent.getFloatExtra("speed", 8f)
    }
}
