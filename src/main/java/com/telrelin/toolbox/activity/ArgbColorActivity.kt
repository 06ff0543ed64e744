/*
 * Mixes a colour from four sliders for alpha, red, green and blue, previews it on a card and shows
 * it as hex and as a comma list; tapping either card copies its text and shows a toast. All
 * sliders share one ArgbSliderListener and a whole-number label, and updateColor recomputes
 * everything from the current slider values.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.google.android.material.slider.Slider
import com.velmetra.libs.media2.ClipboardUtils
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityArgbColorBinding
import app.dispatch.MultiCallback
import java.util.Random

class ArgbColorActivity : BaseActivity<ActivityArgbColorBinding>() {

    val random = Random()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, MultiCallback(27, this))
        binding.toolbar.title = "Argb调色"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val sliders: Array<Slider> = arrayOf(binding.seekbar1, binding.seekbar2, binding.seekbar3, binding.seekbar4)
        val listener = ArgbSliderListener(this)
        for (slider in sliders) {
            slider.setLabelFormatter { value -> value.toInt().toString() }
            slider.addOnChangeListener(listener)
        }
        // Only red, green and blue start at random values from 0 to 255; alpha keeps its value
        // from the layout. updateColor is then called directly so the preview matches.
        binding.seekbar2.setValue(random.nextInt(256).toFloat())
        binding.seekbar3.setValue(random.nextInt(256).toFloat())
        binding.seekbar4.setValue(random.nextInt(256).toFloat())
        updateColor()
        binding.leftCard.setOnClickListener {
            ClipboardUtils.copyToClipboard(context, binding.hex.getText().toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }
        binding.rightCard.setOnClickListener {
            ClipboardUtils.copyToClipboard(context, binding.argb.getText().toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    fun updateColor() {
        // Slider values are floats, and toInt truncates them, so 12.9 becomes 12.
        val a = binding.seekbar1.getValue().toInt()
        val r = binding.seekbar2.getValue().toInt()
        val g = binding.seekbar3.getValue().toInt()
        val b = binding.seekbar4.getValue().toInt()
        val color = Color.argb(a, r, g, b)
        binding.card.setCardBackgroundColor(color)
        // %08X writes the packed int as eight uppercase hex digits, alpha first: a=255, r=16,
        // g=32, b=48 gives #FF102030, and a negative int from a high alpha prints as its unsigned
        // bits.
        binding.hex.setText(String.format("#%08X", color))
        binding.argb.setText("$a,$r,$g,$b")
    }

}
