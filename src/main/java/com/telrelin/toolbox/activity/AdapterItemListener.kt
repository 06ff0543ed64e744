package com.telrelin.toolbox.activity

import android.view.View
import android.widget.EditText
import app.adapter.BaseBindingAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 图片信息修改的条目点击：弹出输入框编辑该 EXIF 值，确定后写回条目并刷新该行（保存时才写入文件）。
 */
class AdapterItemListener(val activity: ImageExifActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        val exifItem = item as ImageExifActivity.ExifItem
        val edit = EditText(activity)
        edit.setText(if (exifItem.value == "未设置") "" else exifItem.value)
        MaterialAlertDialogBuilder(activity)
            .setTitle(exifItem.label)
            .setView(edit)
            .setPositiveButton("确定") { _, _ ->
                // Empty input shows the placeholder, which saveExif writes as "remove the tag".
                val text = edit.text.toString().trim()
                exifItem.value = if (text.isEmpty()) "未设置" else text
                activity.adapter?.notifyItemChanged(position)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
