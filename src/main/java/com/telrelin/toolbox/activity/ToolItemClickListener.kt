/*
 * Long-press handler for ToolUpdateActivity's list. It casts data to FunctionItem and passes the
 * activity, the item and a HistoryRemoveRunnable for the pressed position to
 * FavoriteHelper.toggleFavorite. Data that is null or not a FunctionItem throws on the cast.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.velmetra.libs.media2.FavoriteHelper
import com.telrelin.toolbox.bean.tool.FunctionItem
import app.adapter.BaseBindingAdapter

/**
 * ToolUpdateActivity 列表项的点击监听，交给 FavoriteHelper 处理该功能项。
 */
class ToolItemClickListener(private val activity: ToolUpdateActivity)
    : BaseBindingAdapter.ItemLongClickListener<Any> {
    override fun onItemLongClick(view: View?, position: Int, data: Any?) {
        val item = data as FunctionItem
        val activity = activity
        FavoriteHelper.toggleFavorite(activity, item, HistoryRemoveRunnable(activity, position))

    }
}
