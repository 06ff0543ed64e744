/*
 * Sets the countdown activity's preset time on click: index 0 passes (0, 15) to setPresetTime, and
 * any other index passes (0, 3).
 */
package com.telrelin.toolbox.activity

import android.view.View

class CountdownPresetClickListener2(
    val activity: CountdownActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.setPresetTime(0, 15)
            else -> activity.setPresetTime(0, 3)
        }
    }
}
