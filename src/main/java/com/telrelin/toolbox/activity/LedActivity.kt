/*
 * Gathers the settings for a scrolling-text display and sends them to LedShowActivity as intent
 * extras. The two colour pickers write into textColor and backgroundColor and mirror each choice
 * onto a swatch and onto the preview image. The launch button reads every checkbox, slider and the
 * text only at click time, so changing the widgets has no effect until the button is pressed. The
 * extra keys and value types must match the ones LedShowActivity reads, including the mixed-case
 * glow key, or the receiver silently falls back to its defaults.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityLedBinding
import app.support.DialogHelper

class LedActivity : BaseActivity<ActivityLedBinding>() {

    @JvmField var textColor = Color.WHITE
    @JvmField var backgroundColor = Color.BLACK
    /** The background colour under the name the screen's own code uses. */
    var backColor: Int
        get() = backgroundColor
        set(value) { backgroundColor = value }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "手持弹幕"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.textInputEditText.addTextChangedListener { text ->
            val layoutParams = binding.tipText.layoutParams as ViewGroup.MarginLayoutParams
            val density = resources.displayMetrics.density
            // The tip label sits further right while the input is empty; at density 2.0 that is 68
            // px when empty and 32 px otherwise.
            layoutParams.leftMargin = if (text.isNullOrEmpty()) {
                (34 * density).toInt()
            } else {
                (16 * density).toInt()
            }
            binding.tipText.layoutParams = layoutParams
        }

        // Seekbar label formatters
        binding.seekbar1.setLabelFormatter { value -> "${value.toInt()} Hz" }
        // seekbar1 is labelled as a rate in Hz and seekbar2 as a percentage; only the labels
        // change, not the values sent.
        binding.seekbar2.setLabelFormatter { value -> "${value.toInt()}%" }

        // Color Pickers
        binding.selectColor1.setOnClickListener {
            DialogHelper.showColorPickerDialog(this, textColor) { newColor ->
                textColor = newColor
                binding.color1.setBackgroundColor(newColor)
                // The text colour tints the preview's drawable, while the background colour
                // (below) tints the same view's background, so the preview shows both choices.
                binding.stateImage.drawable.setTint(newColor)
            }
        }

        binding.selectColor2.setOnClickListener {
            DialogHelper.showColorPickerDialog(this, backColor) { newColor ->
                backColor = newColor
                binding.color2.setBackgroundColor(newColor)
                binding.stateImage.background.setTint(newColor)
            }
        }

        binding.button.setOnClickListener {
            val enableGrid = binding.checkbox1.isChecked
            val enableGlow = binding.checkbox2.isChecked
            val enableGradient = binding.checkbox3.isChecked
            val enableBlink = binding.checkbox4.isChecked

            // Slider values are Floats, and LedShowActivity reads speed with getFloatExtra, so it
            // must stay a Float or the receiver falls back to 8.
            val speed = binding.seekbar1.value
            val brightness = binding.seekbar2.value
            // A null editor text is sent as an empty string, so the "text" extra is always
            // present.
            val text = binding.textInputEditText.text?.toString() ?: ""

            val intent = Intent(this, LedShowActivity::class.java).apply {
                putExtra("enableGrid", enableGrid)
                // This key must match LedShowActivity's lookup character for character, case
                // included.
                putExtra("eNaBlEGLoW", enableGlow)
                putExtra("enableGradient", enableGradient)
                putExtra("enableBlink", enableBlink)
                putExtra("speed", speed)
                putExtra("brightness", brightness)
                putExtra("text", text)
                putExtra("textColor", textColor)
                putExtra("backColor", backColor)
            }

            startActivity(intent)
        }
    }
}
