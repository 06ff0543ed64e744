package com.telrelin.toolbox.activity

import app.adapter.BaseBindingAdapter as RecyclerAdapter
import android.view.View
import com.telrelin.toolbox.activity.ApkScannerActivity.ScanCallback
import com.telrelin.toolbox.utils.ApkScanner
import com.telrelin.toolbox.utils.DialogUtils

class ApkItemClickListener(val owner: ScanCallback) : RecyclerAdapter.ItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Items must be ApkScanner.ApkInfo. Any other type fails this cast.
        val entry = item as ApkScanner.ApkInfo

        // Show the file details with open and copy-path actions
        val activity = owner.`this$0`
        // The message uses <br/> breaks, so it relies on the dialog rendering HTML.
        // DialogListener2 handles the buttons for this entry.
        DialogUtils.showDialog(
            activity.getContext(),
            "文件详情",
            "名称：" + entry.name + "<br/>大小：" + entry.size +
                "<br/>版本号：" + entry.version + "<br/><br/>文件路径：" + entry.path,
            "打开", "取消", "复制路径",
            DialogListener2(activity, entry)
        )
    }
}
