package com.telrelin.toolbox.activity

import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.velmetra.libs.media2.FavoriteHelper

/**
 * A long press on a favourite tool asks whether to take it off the favourites; once confirmed, its
 * row leaves the list (HistoryRefreshTask, which also shows the empty hint for the last one).
 */
class ToolHistoryItemClickListener(private val activity: ToolHistoryActivity) :
    BaseBindingAdapter.ItemLongClickListener<Any> {

    override fun onItemLongClick(view: View, position: Int, item: Any) {
        FavoriteHelper.toggleFavorite(activity, item as FunctionItem, HistoryRefreshTask(activity, position))
    }
}
