/*
 * Handles the positive button of a delete-history confirmation: it drops every stored history
 * entry sharing the novel id at the tapped position, rewrites the store from the filtered list,
 * then removes that row from the fragment's adapter. Nothing happens when the fragment has no
 * adapter.
 */
package com.telrelin.novel.qmxs.fragment

import androidx.appcompat.app.AlertDialog
import app.novel.reader.ReadHistoryStore
import app.support.DialogCallback

class HistoryDeleteConfirmListener(val fragment: QmxsHistoryFragment, val position: Int) :
    DialogCallback {

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        val adapter = fragment.historyAdapter
        if (adapter != null) {
            val history = ReadHistoryStore.getHistory(fragment.requireContext())
            // Example: stored [A, B, A] with position 0 removes both A entries, leaving [B].
            val novelId = history[position].novelId
            val iterator = history.iterator()
            while (iterator.hasNext()) {
                if (novelId == iterator.next().novelId) {
                    iterator.remove()
                }
            }

            // Rewrite the stored history without the removed novel
            ReadHistoryStore.clearHistory(fragment.requireContext())
            for (item in history.asReversed()) {
                ReadHistoryStore.addHistory(fragment.requireContext(), item)
            }
            adapter.removeItem(position)
        }
    }

    override fun onNeutralClick(dialog: AlertDialog) {}

    override fun onNegativeClick(dialog: AlertDialog) {}
}
