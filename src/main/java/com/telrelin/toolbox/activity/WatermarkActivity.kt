/*
 * Sets up the image watermark editor. One button picks an image through the GetContent contract,
 * another button and the text field feed delegated listeners, and four sliders drive the watermark
 * view's alpha, rotation, size and spacing. The slider values are copied into the view before the
 * slider listeners are attached, so the view starts out matching the sliders. applyColor keeps
 * selectedColor, the swatch and the watermark in step, and SaveResultCallback shows a toast after
 * a successful save.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.support.ImageSaver
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWatermarkBinding
import com.telrelin.toolbox.activity.WatermarkRotationListener
import com.telrelin.toolbox.activity.WatermarkSizeListener
import com.telrelin.toolbox.activity.WatermarkSpacingListener
import com.telrelin.toolbox.activity.SliderChangeListener

class WatermarkActivity : BaseActivity<ActivityWatermarkBinding>() {
    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val imagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), DelegatingCallback(2, this))
    var selectedIndex: Int = -1

    /** The watermark colour; the colour picker (ActivityActionListener #9) starts from it. */
    var selectedColor: Int = android.graphics.Color.WHITE

    /** Takes a picked colour: the swatch and the watermark show it. */
    fun applyColor(color: Int) {
        selectedColor = color
        binding.selectColor1.setCardBackgroundColor(color)
        binding.wv.setWatermarkColor(color)
    }

    override fun initContent() {
        // Any failure during setup is printed rather than thrown. Listeners attached before the
        // failing step stay in place, and later ones are never attached.
        try {
            binding().toolbar.title = "图片水印"
            setSupportActionBar(binding().toolbar)
            binding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            binding().button1.setOnClickListener {
                imagePicker.launch("image/*")
            }

            binding().button2.setOnClickListener(ButtonClickListener(10, this))

            binding().textInputEditText.addTextChangedListener(InputWatcher2(this, 3))

            binding().selectColor1.setOnClickListener(ActivityActionListener(9, this))

            binding().wv.watermarkAlpha = binding().seekbar1.value.toInt()
            // Rotation is the slider value negated: a slider at 30 sets -30.
            binding().wv.watermarkRotation = -binding().seekbar2.value
            binding().wv.watermarkSize = binding().seekbar3.value
            // The one spacing slider sets both spacing factors to the same value.
            binding().wv.setWatermarkSpacingFactors(binding().seekbar4.value, binding().seekbar4.value)

            binding().seekbar1.addOnSliderTouchListener(SliderChangeListener(this, 3))
            binding().seekbar2.addOnSliderTouchListener(WatermarkRotationListener(this))
            binding().seekbar3.addOnSliderTouchListener(WatermarkSizeListener(this))
            binding().seekbar4.addOnSliderTouchListener(WatermarkSpacingListener(this))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    inner class SaveResultCallback : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Toast.makeText(context(), "保存成功", Toast.LENGTH_SHORT).show()
        }

        /**
         * A failed save shows no message.
         */
        override fun onFailed() {}
    }
}
