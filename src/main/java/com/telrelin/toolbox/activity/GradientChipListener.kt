/*
 * Acts as two listeners for the gradient screen. On a chip check change, it maps the checked
 * chip's position in its group to an entry of GradientColorActivity.ORIENTATIONS, stores that
 * entry on the activity and asks the activity to redraw. As an insets listener, it pads the view
 * 8dp on every side and adds the bottom system inset.
 */
package com.telrelin.toolbox.activity

import android.util.TypedValue
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.chip.ChipGroup

/**
 * 渐变方向 Chip 事件 Listener
 *
 * 实现 [ChipGroup.OnCheckedStateChangeListener] 以完成方向切换；
 * 同时实现 [OnApplyWindowInsetsListener]，为视图加上系统栏的底部内边距。
 *
 * 内部将回调委托给 [activity]（[GradientColorActivity]）。
 */
class GradientChipListener(val activity: GradientColorActivity) :
    OnApplyWindowInsetsListener, ChipGroup.OnCheckedStateChangeListener {

    // region ChipGroup.OnCheckedStateChangeListener —— 渐变方向切换
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        if (checkedIds.isNotEmpty()) {
            // Only the first checked id counts, and the chip's child index selects the
            // orientation, not its id, so the chip order must match ORIENTATIONS.
            val idx = group.indexOfChild(group.findViewById(checkedIds[0]))
            if (idx >= 0 && idx < GradientColorActivity.ORIENTATIONS.size) {
                activity.orientation = GradientColorActivity.ORIENTATIONS[idx]
                activity.updateGradient()
            }
        }
    }
    // endregion

    // region OnApplyWindowInsetsListener —— 应用系统栏底部内边距
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519：系统栏插入类型
        val nav = insets.getInsets(519)
        val pad = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, activity.getContext().getResources().getDisplayMetrics()
        ).toInt()
        // At density 2.0, 8dp is 16px, so a 48px bottom inset gives 64px of bottom padding.
        v.setPadding(pad, pad, pad, nav.bottom + pad)
        return insets
    }
    // endregion
}
