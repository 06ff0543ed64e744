/*
 * Shows a delete-or-cancel dialog for a long-pressed history row, naming the book in the message.
 */
package app.reader.ui

import app.adapter.BaseBindingAdapter
import android.view.View
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import app.reader.ui.HistoryDeleteCallback
import app.support.DialogHelper

class HistoryItemLongClickListener(
    val activity: QmxsHistoryActivity,
) : BaseBindingAdapter.ItemLongClickListener<Any?> {
    override fun onItemLongClick(view: View, position: Int, item: Any?) {
        val bean = item as ReadHistoryBean
        val context = activity.context
        val message = "是否删除《${bean.bookName}》的浏览记录？"
        // The callback gets the activity, bean and adapter position before it is passed to the
        // dialog, so all three are set whenever the dialog can invoke it.
        val deleteCallback = HistoryDeleteCallback()
        deleteCallback.activity = activity
        deleteCallback.bean = bean
        deleteCallback.position = position
        DialogHelper.showDialog(
            context,
            "温馨提示",
            message,
            "删除",
            "取消",
            deleteCallback,
        )
    }
}
