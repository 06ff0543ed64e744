/*
 * Opens a two-button dialog for a clicked history entry and hands that entry to
 * HistoryDialogListener.
 */
package com.telrelin.toolbox.activity

import app.adapter.BaseBindingAdapter
import android.view.View
import app.support.DialogHelper
import java.util.HashMap

// Shows an event summary dialog for the clicked history entry.
class HistoryItemClickListener(val host: HistoryActivity.LoadCallback) :
    BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = item as HashMap<String, Any>
        val activity = host.outer
        DialogHelper.showDialog(
            activity.context,
            "事件概况",
            map["desc"].toString(),
            "百科",
            "取消",
            HistoryDialogListener(activity, map)
        )
    }
}
