/*
 * Handles a long press on a reading-history row by casting the item to ReadHistoryBean and showing
 * a confirmation dialog that names the book. A HistoryDeleteListener holding the activity, the
 * record and the row position is passed to the dialog.
 */
package app.click

import android.view.View
import app.support.DialogHelper
import com.telrelin.comic.mhd.HistoryDeleteListener
import com.telrelin.comic.mhd.MhdHistoryActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import app.adapter.BaseBindingAdapter

class HistoryItemDeleteListener(val activity: MhdHistoryActivity) : BaseBindingAdapter.ItemLongClickListener<Any?> {

override fun onItemLongClick(v: View, position: Int, item: Any?) {
    val data = item as ReadHistoryBean
    val context = activity
    DialogHelper.showDialog(
        context.context, "温馨提示", "是否删除《${data.bookName}》的浏览记录？", "删除", "取消",
        HistoryDeleteListener(context, data, position)
    )
}
}
