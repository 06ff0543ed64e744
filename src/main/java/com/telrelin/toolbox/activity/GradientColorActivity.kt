/*
 * Lets the user build a two-color gradient and see it on a card. Sliders 1 to 3 give the red,
 * green and blue of the start color, and sliders 4 to 6 give those of the end color. Every slider
 * change goes to GradientSliderListener, and a chip group picks one of four directions through
 * GradientChipListener. updateGradient reads the sliders and the orientation field, draws the
 * gradient with rounded corners and shows both colors as hex text.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityGradientColorBinding

import java.util.Random

class GradientColorActivity : BaseActivity<ActivityGradientColorBinding>() {
    val random = Random()
    /**
     * Starts as LEFT_RIGHT, which matches the first chip that is checked at startup.
     */
    var orientation = GradientDrawable.Orientation.LEFT_RIGHT

    companion object {
        /**
         * Index-aligned with ORIENTATION_LABELS: chip i shows label i and stands for orientation
         * i.
         */
        @JvmField val ORIENTATIONS: Array<GradientDrawable.Orientation> = arrayOf(
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TL_BR,
            GradientDrawable.Orientation.BR_TL,
        )

        val ORIENTATION_LABELS: Array<String> = arrayOf(
             "左→右",
             "上→下",
             "左上→右下",
             "右下→左上"
        )
    }
    override fun initContent() {

        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, GradientChipListener(this))

            binding.toolbar.title = "渐变色调色"
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener(GenerateClickListener(this, 1))

            // 方向选项
            binding.chipGroupDirection.removeAllViews()
            binding.chipGroupDirection.isSingleSelection = true
            // With single and required selection, exactly one direction chip stays checked;
            // checking chip 0 below gives the group its starting choice.
            binding.chipGroupDirection.isSelectionRequired = true
            for (i in ORIENTATIONS.indices) {
                val inflater: LayoutInflater = getLayoutInflater()
                val chip: Chip = inflater.inflate(
                    R.layout.item_chip,
                    binding.chipGroupDirection,
                    false
                ) as Chip
                chip.setText(ORIENTATION_LABELS[i])
                chip.setCheckable(true)
                chip.setClickable(true)
                // Gives each inflated chip its own ID so the single-selection group can tell the
                // chips apart.
                chip.setId(View.generateViewId()) // 动态设置ID，避免错乱
                if (i == 0) {
                    chip.setChecked(true)
                }
                binding.chipGroupDirection?.addView(chip)
            }
            binding.chipGroupDirection.setOnCheckedStateChangeListener(GradientChipListener(this))

            // 滑块：设置标签格式并监听数值变化
            val sliders: Array<Slider?> = arrayOfNulls<Slider>(6)
            sliders[0] = binding.seekbar1
            sliders[1] = binding.seekbar2
            sliders[2] = binding.seekbar3
            sliders[3] = binding.seekbar4
            sliders[4] = binding.seekbar5
            sliders[5] = binding.seekbar6

            // One listener instance is shared by all six sliders.
            val listener = GradientSliderListener(this)
            for (slider in sliders) {
                slider?.setLabelFormatter { value -> value.toInt().toString() }

                slider?.addOnChangeListener(listener)
            }

            // The listeners are already attached, so these assignments may already reach the
            // slider listener. updateGradient is still called once afterwards, so the card is
            // filled either way.
            binding.seekbar1.value=(randomChannel().toFloat())
            binding.seekbar2.value=(randomChannel().toFloat())
            binding.seekbar3.value=(randomChannel().toFloat())
            binding.seekbar4.value=(randomChannel().toFloat())
            binding.seekbar5.value=(randomChannel().toFloat())
            binding.seekbar6.value=(randomChannel().toFloat())

            updateGradient()
        binding.leftCard.setOnClickListener(ActivityClickListener3(10, this))
        binding.rightCard.setOnClickListener(ActivityClickHandler(this, 4))
        }
    fun randomChannel(): Int {
        // nextInt(256) returns 0 to 255 inclusive, which is the full range of one color channel.
        return random.nextInt(256)
    }

    fun updateGradient() {
        // 按当前方向和两端颜色创建渐变背景
        val startColor = Color.rgb(
            binding.seekbar1.value.toInt(),
            binding.seekbar2.value.toInt(),
            binding.seekbar3.value.toInt()
        )
        val endColor = Color.rgb(
            binding.seekbar4.value.toInt(),
            binding.seekbar5.value.toInt(),
            binding.seekbar6.value.toInt()
        )
        // The colors run from startColor to endColor in the current orientation.
        val drawable = GradientDrawable(
            this@GradientColorActivity.orientation,
            intArrayOf(startColor, endColor)
        )
        // 20dp is converted to pixels and then truncated to a whole number; at a density of 2.625
        // that is 52.5, stored as 52.
        drawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.getResources().getDisplayMetrics()
        ).toInt().toFloat()
        binding.card.setBackground(drawable)
        // 更新信息文本
        val argb: String = "#%06X".format(startColor and 0xFFFFFF)
        val hex: String = "#%06X".format(endColor and 0xFFFFFF)
        // The start color's text goes to binding.argb and the end color's text to binding.hex.
        binding.argb.text = argb
        binding.hex.text = hex
    }

}
