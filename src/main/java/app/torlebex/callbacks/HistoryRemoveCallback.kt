package app.torlebex.callbacks

import androidx.appcompat.app.AlertDialog
import app.support.DialogCallback
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.qmdj.TorlebexHistoryActivity
import com.telrelin.video.qmdj.utils.TorlebexHistoryManager

/**
 * Confirms HistoryDeleteListener's question: the entry with the bean's id is removed from the
 * Torlebex history store, then the screen reloads its list from the store.
 */
class HistoryRemoveCallback(private val activity: TorlebexHistoryActivity, private val bean: HistoryBean) : DialogCallback {
    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        TorlebexHistoryManager.removeHistory(activity, bean.id)
        activity.loadHistory()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
