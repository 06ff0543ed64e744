/*
 * Handles the buttons of a delete-confirmation dialog for one reading-history entry. Confirming
 * removes the stored record by novel id, drops the row at the saved position from the activity's
 * adapter, and swaps the list for the empty view once no rows remain.
 */
package com.telrelin.comic.mhd

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import app.support.DialogCallback

class HistoryDeleteListener(
    private val activity: MhdHistoryActivity,
    private val historyBean: ReadHistoryBean,
    private val position: Int
) : DialogCallback {
    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        MhdHistoryActivity.HistoryRemover.removeByNovelId(activity.context, historyBean.novelId)
        // The position was captured when the dialog was built, so it must still match the
        // adapter's row.
        activity.historyAdapter!!.removeItem(position)

        if (activity.historyAdapter!!.data.isEmpty()) {
            activity.binding.tvEmpty.visibility = View.VISIBLE
            activity.binding.srl.visibility = View.GONE
        }
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * The neutral button does nothing, and the dialog stays open.
     */
    override fun onNeutralClick(dialog: AlertDialog) {
    }
}
