/*
 * Handles a tap on a colour family by recording its position on the activity, moving the adapter's
 * selection highlight and then refreshing the activity's colours.
 */
package com.telrelin.toolbox.activity

import android.view.View
import app.adapter2.MdColorAdapter
import app.adapter.BaseBindingAdapter

class ColorFamilyClickListener(private val activity: MdColorActivity, private val adapter: MdColorAdapter) :
    BaseBindingAdapter.OnItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // 校验条目类型
        item as MdColorActivity.ColorFamily
        activity.currentFamilyIndex = position
        val previousClickPosition: Int = adapter.selectedPosition
        // Tapping the family that is already selected skips the redraws, but the colours are still
        // refreshed.
        if (previousClickPosition != position) {
            // A negative value means no row was selected yet, so only the new row is redrawn.
            if (previousClickPosition >= 0) {
                adapter.notifyItemChanged(previousClickPosition)
            }
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
        }

        activity.refreshColors()
    }
}
