/*
 * Shows three 3-column history grids, each backed by its own adapter and history manager, plus an
 * empty view. updateEmptyView reloads all three lists, submits them to their adapters and shows
 * the empty view only when every list is empty. It runs once from onViewCreated and again on every
 * onResume. The toolbar becomes the host activity's support action bar, and its navigation click
 * goes to ViewClickDispatcher.
 */
package com.telrelin.video.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BindingItemAdapter
import app.adapter2.HistoryAdapter
import app.adapter2.MultiTypeAdapter
import app.click.ViewClickDispatcher
import com.telrelin.video.hmdj.utils.HemaHistoryManager
import com.telrelin.video.hgdj.utils.HongguoHistoryManager
import com.telrelin.video.qmdj.utils.TorlebexHistoryManager
import app.ui.HemaHistoryDeleteListener
import app.ui.HemaPlayListener
import app.ui.HongguoHistoryDeleteListener
import app.ui.HongguoPlayListener
import app.ui.TorlebexHistoryDeleteListener
import app.ui.TorlebexPlayListener

import com.google.android.material.appbar.MaterialToolbar
import com.telrelin.toolbox.R
import com.telrelin.video.hmdj.bean.HistoryBean

class DramaHistoryFragment : Fragment() {

    /**
     * The adapters are built in onViewCreated, and updateEmptyView requires them. Calling it
     * before then throws an UninitializedPropertyAccessException.
     */
    private lateinit var dramaAdapter: BindingItemAdapter
    private lateinit var hemaAdapter: HistoryAdapter
    private lateinit var hongguoAdapter: MultiTypeAdapter

    /**
     * These hold the last loaded lists so the empty check can look at all three together after
     * they are submitted.
     */
    private lateinit var dramaHistory: List<HistoryBean>
    private lateinit var hemaHistory: List<HistoryBean>
    private lateinit var hongguoHistory: List<HistoryBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_drama_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = "观看历史"
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ViewClickDispatcher(10, this))

        val dramaHistoryRecycler = view.findViewById<RecyclerView>(R.id.drama_history_recycler)
        dramaHistoryRecycler.layoutManager = GridLayoutManager(context, 3)
        // Each grid pairs one store with listeners from one source. dramaAdapter uses
        // HemaHistoryManager with the Hema listeners, hemaAdapter uses HongguoHistoryManager with the
        // Hongguo listeners, and hongguoAdapter uses TorlebexHistoryManager with the Torlebex listeners.
        // Keep the three in step when changing any of them.
        dramaAdapter = BindingItemAdapter(7, ArrayList<Any>())
        dramaAdapter.itemClickListener = HemaPlayListener(this)
        dramaAdapter.itemLongClickListener = HemaHistoryDeleteListener(this)
        dramaHistoryRecycler.adapter = dramaAdapter

        val hemaHistoryRecycler = view.findViewById<RecyclerView>(R.id.hema_history_recycler)
        hemaHistoryRecycler.layoutManager = GridLayoutManager(context, 3)
        hemaAdapter = HistoryAdapter(3, ArrayList())
        hemaAdapter.itemClickListener = HongguoPlayListener(this)
        hemaAdapter.itemLongClickListener = HongguoHistoryDeleteListener(this)
        hemaHistoryRecycler.adapter = hemaAdapter

        val hongguoHistoryRecycler = view.findViewById<RecyclerView>(R.id.hongguo_history_recycler)
        hongguoHistoryRecycler.layoutManager = GridLayoutManager(context, 3)
        hongguoAdapter = MultiTypeAdapter(6, ArrayList())
        hongguoAdapter.itemClickListener = TorlebexPlayListener(this)
        hongguoAdapter.itemLongClickListener = TorlebexHistoryDeleteListener(this)
        hongguoHistoryRecycler.adapter = hongguoAdapter

        // onResume always follows onViewCreated, so on the first display all three lists are
        // loaded twice: once here and once from onResume.
        updateEmptyView()
    }

    /** The hub keeps its pages alive: the lists are read again each time the page shows (an episode watched meanwhile). */
    override fun onResume() { super.onResume(); updateEmptyView() }

    /**
     * Despite its name, this method also reloads and resubmits every list, not just the empty
     * view's visibility.
     */
    fun updateEmptyView() {
        dramaHistory = HemaHistoryManager.loadHistory(context)
        dramaAdapter.submitList(dramaHistory)

        hemaHistory = HongguoHistoryManager.loadHistory(context)
        hemaAdapter.submitList(hemaHistory)

        hongguoHistory = TorlebexHistoryManager.loadHistory(context)
        hongguoAdapter.submitList(hongguoHistory)

        // This throws when no view exists. The two callers here run only while the view is alive.
        val view = view!!
        val emptyView = view.findViewById<View>(R.id.empty_view)
        // The empty view is looked up null-safely, so a layout without it is skipped. Lists of
        // sizes 0, 2 and 0 leave it GONE; only 0, 0 and 0 make it VISIBLE.
        emptyView?.visibility = if (dramaHistory.isEmpty() && hemaHistory.isEmpty() && hongguoHistory.isEmpty()) View.VISIBLE else View.GONE
    }

}
