package app.ui

import androidx.appcompat.app.AlertDialog
import app.support.DialogCallback
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.qmdj.utils.TorlebexHistoryManager

/**
 * Confirms TorlebexHistoryDeleteListener's question: the entry with the bean's id is removed from
 * TorlebexHistoryManager, then the fragment reloads its three grids from their stores.
 */
class TorlebexDeleteCallback(val fragment: DramaHistoryFragment, val bean: HistoryBean) : DialogCallback {
    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        TorlebexHistoryManager.removeHistory(fragment.requireContext(), bean.id)
        fragment.updateEmptyView()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
