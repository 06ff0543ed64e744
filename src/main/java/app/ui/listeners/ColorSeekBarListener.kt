/*
 * Treats seek bar progress from 0 to 255 as transparency and applies alpha = 255 - progress
 * everywhere the dialog shows color. That covers the palette adapter's colors, which are rewritten
 * in place, every shade panel in shadesLayout, and the dialog's selectedColor. The label shows the
 * progress as a percentage. The fromUser flag is ignored, so changes made in code are applied too.
 */
package app.ui.listeners

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.view.ColorPickerDialog
import graphics.ColorLuminance
import java.util.Locale

internal class ColorSeekBarListener(private val dialog: ColorPickerDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
        // Example: progress 128 gives 12800 / 255 = 50.19, shown as "50%".
        dialog.transparencyText!!.setText(String.format(Locale.ENGLISH, "%d%%", ((i * 100.0) / 255.0).toInt()))
        // Progress 0 gives alpha 255, fully opaque.
        val i2 = 255 - i
        val muIniterceptorManager = dialog.paletteAdapter!!
        for (i3 in muIniterceptorManager.colors.indices) {
            val color = muIniterceptorManager.colors[i3]
            muIniterceptorManager.colors[i3] = Color.argb(
                i2, Color.red(color), Color.green(color),
                Color.blue(color)
            )
        }
        muIniterceptorManager.notifyDataSetChanged()
        for (i4 in 0 until dialog.shadesLayout!!.childCount) {
            val frameLayout = dialog.shadesLayout!!.getChildAt(i4) as FrameLayout
            val cpv = frameLayout.findViewById<ColorPanelView>(R.id.cpv_color_panel_view)
            val imageView = frameLayout.findViewById<ImageView>(R.id.viewHolder2)
            // On the first pass, the panel's original border is saved in the frame's tag. Later
            // passes then restore it once alpha rises above 165. Any tag already there must be an
            // Int.
            if (frameLayout.tag == null) {
                frameLayout.tag = cpv.borderColor
            }
            val color2 = cpv.color
            val argb = Color.argb(i2, Color.red(color2), Color.green(color2), Color.blue(color2))
            // Uses the same 165 threshold as ColorPaletteAdapter. At or below it, the border is
            // the color forced to full alpha.
            cpv.setBorderColor(if (i2 <= 165) -0x1000000 or argb else frameLayout.tag as Int)
            // A Boolean true tag on the panel marks the selected shade. Only that panel's image
            // tint is updated.
            if (cpv.tag != null && cpv.tag as Boolean) {
                if (i2 > 165 && ColorLuminance.luminance(argb) < 0.65) {
                    imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                } else {
                    imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN)
                }
            }
            cpv.setColor(argb)
        }
        // Keeps the RGB of selectedColor and replaces only its alpha.
        dialog.selectedColor = Color.argb(
            i2, Color.red(dialog.selectedColor), Color.green(dialog.selectedColor),
            Color.blue(dialog.selectedColor)
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
