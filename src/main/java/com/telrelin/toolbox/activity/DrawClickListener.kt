/*
 * Each click builds a fresh ColorPickerDialog, so no picker state carries over between clicks.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.view.ColorPickerDialog

/**
 * 画板的颜色按钮（kind 2）：以当前画笔颜色打开颜色选择框，选中的颜色经 [ColorPickerListener2] 模式 0 写回画板。
 */
class DrawClickListener(val activity: DrawActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = ColorPickerDialog.Builder()
        builder.dialogType = 1
        builder.showAlphaSlider = true
        // Seeding the builder with paintColor opens the picker on the brush's current color, alpha
        // included.
        builder.color = activity.paintColor
        val dialog = builder.create()
        dialog.listener = ColorPickerListener2(activity, 0)
        dialog.show(activity.supportFragmentManager, "画笔颜色")
    }
}
