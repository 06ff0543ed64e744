/*
 * Responds to a tap on an app list row by showing a dialog of seven actions for that AppEntry,
 * titled with the entry's app name. Confirming hands the activity and the entry to
 * AppManagerMenuListener. Any failure while building or showing the dialog is caught and only
 * printed.
 */
package com.telrelin.toolbox.activity

import android.view.View
import app.adapter.BaseBindingAdapter
import app.adapter2.AppMenuAdapter
import com.telrelin.toolbox.R
import dialog.AlertDialogBuilder
import app.support.AppEntry
import com.telrelin.toolbox.activity.DialogClickListener

class AppItemClickListener(val activity: AppManagerActivity) : BaseBindingAdapter.ItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // The cast sits outside the try, so a null or non-AppEntry item throws ClassCastException
        // to the caller instead of being printed.
        val item = data as AppEntry
        try {
            val adapter = AppMenuAdapter(
                activity.context,
                arrayOf("打开软件", "卸载软件", "应用详情", "提取APK", "提取图标", "分享软件", "复制包名"),
                intArrayOf(
                    R.drawable.tool_icon_408,
                    R.drawable.tool_icon_323,
                    R.drawable.tool_icon_446,
                    R.drawable.tool_icon_279,
                    R.drawable.tool_icon_364,
                    R.drawable.tool_icon_448,
                    R.drawable.tool_icon_315
                ),
                3
            )
            val builder = AlertDialogBuilder(activity.context, 0)
            // The dialog starts with position 3 checked, the same value passed as the adapter's
            // last argument.
            builder.setSingleChoiceItems(adapter, 3, DialogClickListener(adapter, 0))
            // The positive listener gets the entry itself rather than a position; Cancel is given
            // no listener.
            builder.setPositiveButton("确定", AppManagerMenuListener(activity, item))
            builder.setNegativeButton("取消", null)
            val dialog = builder.create()
            dialog.setTitle(item.appName)
            dialog.show()
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
