/*
 * Maps the toggle group's first and second buttons to NumberActivity.mode 0 and 1.
 */
package com.telrelin.toolbox.activity

import com.google.android.material.button.MaterialButtonToggleGroup
import com.telrelin.toolbox.R

/**
 * 按钮组选中事件 Listener
 *
 * 根据选中的按钮设置 [NumberActivity.mode]。
 */
class NumberToggleListener(
    val activity: NumberActivity
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Uncheck events are ignored, so mode keeps the value of the last checked button.
        if (checkedId == R.id.toggle_button_first && isChecked) {
            activity.mode = 0
        }
        if (checkedId == R.id.toggle_button_second && isChecked) {
            activity.mode = 1
        }
    }
}
