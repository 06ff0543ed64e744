/*
 * Maps integer view types to ItemDelegate instances in a SparseArray and routes items to them.
 * getItemViewType scans from the highest index down and returns the key of the first delegate
 * whose m_a0910c accepts the item. bindViewHolder scans from index 0 upward, so when several
 * delegates accept one item, the two methods can pick different delegates.
 */
package com.velmetra.libs.adapter

import android.util.SparseArray

import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder

class ItemDelegateManager {

    var delegates = SparseArray<ItemDelegate>()

    fun addDelegate(delegate: ItemDelegate): ItemDelegateManager {
        /*The next view type is the current number of delegates*/
        delegates.put(delegates.size(), delegate)
        return this
    }

    fun getItemDelegate(viewType: Int): ItemDelegate {
        // Throws NullPointerException when no delegate is registered for viewType.
        return delegates.get(viewType)!!
    }
    fun addDelegate(viewType: Int, delegate: ItemDelegate): ItemDelegateManager {
        var tempDelegate = delegates.get(viewType)
        // A duplicate view type is rejected rather than replacing the delegate already stored
        // under it.
        if (tempDelegate != null) throw IllegalArgumentException(
                "An ItemDelegate is already registered for the viewType = $viewType. Already registered ItemDelegate is ${delegates.get(
                        viewType
                )}"
        )
        delegates.put(viewType, delegate)
        return this
    }

    fun bindViewHolder(holder: ViewHolder, item: Any?,position: Int,payloads: List<Any?>?) {
        for (i in 0 until delegates.size()) {
            val delegate = delegates.valueAt(i)
            if (delegate.m_a0910c(item,position)) {
                // A null or empty payload list takes the full m_5b1a53 path; only a non-empty list
                // uses m_642d52.
                if (payloads != null && payloads.isNotEmpty()){
                    delegate.m_642d52(holder, item,position, payloads)
                } else {
                    delegate.m_5b1a53(holder, item,position)
                }

                return
            }
        }
    }

    fun getDelegateCount(): Int {
        return delegates.size()
    }

    fun getItemViewType(item: Any?, position: Int): Int {
        var i = delegates.size() - 1
        while (i >= 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.m_a0910c(item,position)) {
                return delegates.keyAt(i)
            }
            i--
        }
        // Returns 0 when no delegate accepts the item, including when none are registered.
        return 0
    }
}
