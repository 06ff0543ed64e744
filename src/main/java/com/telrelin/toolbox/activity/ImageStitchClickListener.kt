/*
 * Mode 0 forwards to the activity's back dispatcher. Any other mode opens a color picker with an
 * alpha slider, starting at the activity's current background color, and sends the chosen color to
 * ColorSelectionListener in mode 2.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.view.ColorPickerDialog

class ImageStitchClickListener(val activity: ImageStitchActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                try {
                    val build = ColorPickerDialog.Builder().apply {
                        type = 1
                        showAlphaSlider = true
                        customColor = activity.backgroundColor
                    }.build()

                    build.colorListener = ColorSelectionListener(activity, 2)
                    build.show(activity.supportFragmentManager, "背景颜色")
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
    }
}
