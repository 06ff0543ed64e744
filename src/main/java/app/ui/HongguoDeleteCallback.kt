package app.ui

import androidx.appcompat.app.AlertDialog
import app.support.DialogCallback
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.hgdj.utils.HongguoHistoryManager

/**
 * Confirms HongguoHistoryDeleteListener's question: the entry with the bean's id is removed from
 * HongguoHistoryManager, then the fragment reloads its three grids from their stores.
 */
class HongguoDeleteCallback(val fragment: DramaHistoryFragment, val bean: HistoryBean) : DialogCallback {
    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        HongguoHistoryManager.removeHistory(fragment.requireContext(), bean.id)
        fragment.updateEmptyView()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
