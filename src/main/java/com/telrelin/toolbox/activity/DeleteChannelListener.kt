/*
 * Handles a long press on a channel row by asking in a dialog whether to delete that channel. The
 * buttons get no click handlers here. Instead, DialogShowListener receives the dialog and the row
 * position and runs when the dialog is shown. The width is set with factor 0.8 after show().
 */
package com.telrelin.toolbox.activity

import android.view.View
import app.adapter.BaseBindingAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.support.DialogHelper2

class DeleteChannelListener(
    val activity: DszbActivity
) : BaseBindingAdapter.ItemLongClickListener<Any> {
    override fun onItemLongClick(
        view: View,
        position: Int,
        item: Any?
    ) {
        // The message reads item["name"], so the item must be a HashMap. A null or non-map item
        // makes this cast throw before any dialog is built.
        item as HashMap<String, Any>
        val dialog = MaterialAlertDialogBuilder(activity.getContext(), 0)
            .setPositiveButton("删除", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setTitle("删除频道")
        dialog.setMessage("确定删除【${item["name"]}】这个频道吗？")
        dialog.setOnShowListener(
            DialogShowListener(
                activity,
                dialog,
                position
            )
        )
        dialog.show()
        DialogHelper2.setDialogWidth(activity.getContext(), dialog, 0.8f)
    }
}
