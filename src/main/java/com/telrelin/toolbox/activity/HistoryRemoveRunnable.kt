/*
 * Removes one item from the activity's recent adapter, then shows the empty label and hides srl
 * once no items remain.
 */
package com.telrelin.toolbox.activity

import android.view.View

class HistoryRemoveRunnable(@JvmField val activity: ToolUpdateActivity, @JvmField val recentName: Int) : Runnable {

    override fun run() {
        val recentAdapter = activity.recentAdapter
        recentAdapter!!.removeItem(recentName)
        if (activity.recentAdapter!!.items.size == 0) {
            activity.getBinding().tvEmpty.visibility = View.VISIBLE
            activity.getBinding().srl.visibility = View.GONE
        }
    }
}
