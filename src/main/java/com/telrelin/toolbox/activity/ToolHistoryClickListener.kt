/*
 * Handles clicks in the tool history list by running the clicked FunctionItem's action or, when it
 * has none, starting its target activity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.bean.tool.FunctionItem

/**
 * 工具历史记录列表点击监听器
 *
 * 处理工具历史记录列表项的点击事件，执行相应的操作或跳转到目标 Activity
 * 点击后将调用 FunctionItem 中封装的操作逻辑或启动对应的功能页面
 */
class ToolHistoryClickListener(val activity: ToolHistoryActivity) :
    BaseBindingAdapter.ItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // The item must be a FunctionItem, and a null or different item throws here. An action
        // takes precedence over a target activity, and an item with neither does nothing.
        val functionItem = item as FunctionItem
        val context = activity
        // 获取操作对象，如果不为空则执行操作
        if (functionItem.action != null) {
            val operation = functionItem.action!!
            operation.execute(context)
        } else if (functionItem.targetActivity != null) {
            // 如果没有操作但有目标 Activity，则启动该 Activity
            val targetClass = functionItem.targetActivity!!
            context.startActivity(Intent(context, targetClass))
        }
    }
}
