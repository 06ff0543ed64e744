/*
 * Deletes one read-history entry after confirmation. The positive button loads the stored history,
 * drops every entry sharing the bean's novelId, clears storage, re-adds the survivors and then
 * refreshes the fragment's list. The negative button only dismisses.
 */
package app.comic

import androidx.appcompat.app.AlertDialog
import app.support.DialogCallback
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.utils.MhdHistoryManager
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

/** Confirms deleting one comic read-history entry, then shows the list again. */
class DeleteHistoryCallback(
    private val fragment: MhdHistoryFragment,
    private val bean: ReadHistoryBean,
    private val position: Int,
) : DialogCallback {

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        val context = fragment.requireContext()
        val history = MhdHistoryManager.load(context)
        // Every entry with a matching novelId goes, so duplicates are removed too.
        history.removeAll { it.novelId == bean.novelId }
        MhdHistoryManager.clear(context)
        // Survivors are added back from last to first. If none remain, storage stays cleared.
        for (item in history.asReversed()) {
            MhdHistoryManager.add(context, item)
        }
        // Runs only after storage has been rewritten, so the list shows the new state.
        fragment.refreshHistory()
    }

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    override fun onNeutralClick(dialog: AlertDialog) {
    }
}
