/*
 * Handles a tap on a list row by passing its position to DszbActivity.selectItem and then
 * dismissing the activity's dialog.
 */
package com.telrelin.toolbox.activity

import android.view.View
import app.adapter.BaseBindingAdapter

class DszbItemClickListener(val activity: DszbActivity) :
    BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val map = item as HashMap<String, Any>
        activity.selectItem(position)
        activity.dialog?.dismiss()
    }
}
