package com.telrelin.toolbox.activity

import app.adapter.BaseBindingAdapter
import android.view.View
import com.telrelin.toolbox.activity.ApkScannerActivity.ScanCallback
import app.support.ThreadUtil
import app.support.DialogHelper
import com.telrelin.toolbox.activity.ApkScannerDialogListener

class ApkItemClickListener(val owner: ScanCallback) : BaseBindingAdapter.ItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Items must be ApkScanner.ApkInfo. Any other type fails this cast.
        val entry = item as ThreadUtil.Item

        // Show the file details with open and copy-path actions
        val activity = owner.`this$0`
        // The message uses <br/> breaks, so it relies on the dialog rendering HTML.
        // ApkScannerDialogListener handles the buttons for this entry.
        DialogHelper.showDialogFull(
            activity.getContext(),
            "文件详情",
            "名称：" + entry.title + "<br/>大小：" + entry.note +
                "<br/>版本号：" + entry.tag + "<br/><br/>文件路径：" + entry.url,
            "打开", "取消", "复制路径",
            ApkScannerDialogListener(activity, entry)
        )
    }
}
