/*
 * Confirmation-dialog callback for deleting one reading-history entry. A positive click dismisses
 * the dialog, removes the stored history for the bean's novelId, then drops the row at position
 * from the fragment's adapter. If no rows remain, the empty view replaces the refresh layout.
 */
package app.comic

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.support.DialogCallback
import com.telrelin.comic.mhd.MhdHistoryActivity
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

class ClearHistoryListener(
    val fragment: MhdHistoryFragment,
    val historyBean: ReadHistoryBean?,
    val position: Int
) : DialogCallback {

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        // Throws if the fragment is detached (null context) or historyBean is null, because both
        // use !!.
        MhdHistoryActivity.HistoryRemover.removeByNovelId(
            fragment.context!!,
            historyBean!!.novelId
        )
        fragment.adapter!!.removeItem(position)
        // This check runs after removeItem, so deleting the last row switches the screen to the
        // empty state.
        if (fragment.adapter!!.items.size == 0) {
            fragment.binding.tvEmpty.visibility = View.VISIBLE
            fragment.binding.srl.visibility = View.GONE
        }
    }

    override fun onNeutralClick(dialog: AlertDialog) {}

    override fun onNegativeClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
