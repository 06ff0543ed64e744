/*
 * Deletes a read-history entry when the dialog's positive button is pressed. It rewrites the
 * stored history without that novel and then reloads the activity's list. If activity or the
 * bean's novelId is null, the click only dismisses.
 */
package app.reader.ui

import androidx.appcompat.app.AlertDialog
import app.novel.reader.ReadHistoryStore
import app.support.DialogCallback
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

/** Confirms deleting one novel read-history entry, then shows the list again. */
class HistoryDeleteCallback : DialogCallback {
    var activity: QmxsHistoryActivity? = null
    var bean: ReadHistoryBean? = null
    var position: Int = -1

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        val activity = activity ?: return
        val novelId = bean?.novelId ?: return
        val history = ReadHistoryStore.getHistory(activity)
        // Every entry with that novelId is removed, not only the one at position, which this
        // method never reads.
        history.removeAll { it.novelId == novelId }
        ReadHistoryStore.clearHistory(activity)
        for (item in history.asReversed()) {
            ReadHistoryStore.addHistory(activity, item)
        }
        activity.reloadHistory()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    override fun onNeutralClick(dialog: AlertDialog) {
    }
}
