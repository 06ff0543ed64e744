/*
 * Stores the tapped list position in the activity's selectedIndex and changes nothing else on
 * screen.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.AdapterView

class SpecialTextItemClickListener(val activity: SpecialTextActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // 更新选中位置
        activity.selectedIndex = position
    }
}
