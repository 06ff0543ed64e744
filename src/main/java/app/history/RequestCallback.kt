/*
 * Handles the answer to a confirm dialog for deleting one read-history entry. Before the dialog
 * fires, target must hold the history activity, listener the bean and index the adapter row. A
 * positive click drops every stored entry with the bean's novel id and removes that row. When no
 * rows remain, it shows the empty view.
 */
package app.history

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.novel.reader.ReadHistoryStore
import app.support.DialogCallback
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

class RequestCallback : DialogCallback {
    var index = 0
    var target: Any? = null
    var listener: Any? = null

    override fun onCancel(dialog: AlertDialog) {}

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()

        val bean = listener as ReadHistoryBean
        val activity: QmxsHistoryActivity = target as QmxsHistoryActivity
        val context: Context = activity.getContext()

        val novelId = bean.novelId

        if (novelId != null) {
            // Drop every stored entry of this novel, then write the remaining history back
            val list = ReadHistoryStore.getHistory(context)
            val it = list.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (novelId == item.novelId) {
                    it.remove()
                }
            }
            // The store is cleared and refilled from the filtered list in its original order.
            ReadHistoryStore.clearHistory(context)
            for (item in list) {
                ReadHistoryStore.addHistory(context, item)
            }
        }

        // This runs even when novelId is null, in which case the store is left unchanged.
        val adapter = activity.historyAdapter!!
        adapter.removeItem(index)

        if (activity.historyAdapter!!.items.size == 0) {
            activity.getBinding().tvEmpty.visibility = View.VISIBLE
            activity.getBinding().srl.visibility = View.GONE
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
