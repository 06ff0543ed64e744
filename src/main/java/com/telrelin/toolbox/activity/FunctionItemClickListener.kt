/*
 * Handles taps on function list items: an item's action runs with the ToolUpdateActivity when set,
 * otherwise its target activity is started, and an item with neither does nothing.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.bean.tool.FunctionItem

// 创建 点击事件监听器类
class FunctionItemClickListener(val activity: ToolUpdateActivity) : BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, data: Any?) {
        // Every row handed to this listener must be a FunctionItem, or the cast throws.
        val item = data as FunctionItem
        // 执行 action
        if (item.action != null) {
            item.action!!.execute(activity)
        } else if (item.targetActivity != null) {
            // 跳转到目标 Activity
            activity.startActivity(Intent(activity, item.targetActivity!!))
        }
    }
}
