/*
 * Lists saved reading-history records and lets the user reopen, delete or clear them.
 * reloadHistory reads ReadHistoryStore into a fresh list and installs a new MultiTypeAdapter. It
 * runs when the view is created, on every resume, and after clearing. A tap opens QmxsReadActivity
 * at the saved chapter and page, a long press asks before deleting one record, and the toolbar
 * item asks before clearing all of them.
 */
package com.telrelin.novel.qmxs.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import text.StringFormatter
import app.click.ClickHandler
import app.novel.reader.ReadHistoryStore
import app.support.DialogCallback
import app.support.DialogHelper
import app.adapter.BaseBindingAdapter
import adapter.MultiTypeAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import com.telrelin.toolbox.R
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

/**
 * 观看历史
 */
class QmxsHistoryFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    var historyAdapter: MultiTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu runs and the clear item appears on the toolbar, which
        // onViewCreated makes the action bar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setTitle("观看历史")
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ClickHandler(5, this))

        val rv = view.findViewById<RecyclerView>(R.id.category_recycler)
        rv.layoutManager = LinearLayoutManager(requireContext())
        recyclerView = rv
        reloadHistory()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // onOptionsItemSelected checks for item id 0.
        menu.add(0, 0, 0, "清空")
            .setIcon(R.drawable.apptheme_ic_menu_delete_black_24dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Any other item id is reported as handled without doing anything.
        if (menuItem.itemId != 0) return true
        DialogHelper.showDialog(
            requireContext(), "温馨提示", "是否清空观看历史？", "清空", "取消",
            object : DialogCallback {
                override fun onPositiveClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    // History is cleared only on the positive button, and then the list is rebuilt
                    // from the store. The neutral and negative callbacks are empty.
                    ReadHistoryStore.clearHistory(requireContext())
                    reloadHistory()
                }

                override fun onNeutralClick(dialog: AlertDialog) {}

                override fun onNegativeClick(dialog: AlertDialog) {}
            })
        return true
    }

    /**
     * Reloads every time the fragment resumes, so records changed while it was paused show up.
     */
    override fun onResume() {
        super.onResume()
        reloadHistory()
    }

    /**
     * Does nothing until onViewCreated has stored the RecyclerView. Each call installs a new
     * adapter over a new list, replacing the previous one.
     */
    fun reloadHistory() {
        val rv = recyclerView ?: return
        val history = ReadHistoryStore.getHistory(requireContext())
        val list = ArrayList(history)
        val adapter = MultiTypeAdapter(0, list, false)
        adapter.clickListener = HistoryItemClickListener()
        adapter.itemLongClickListener = HistoryItemLongClickListener()
        historyAdapter = adapter
        rv.adapter = adapter
    }

    private inner class HistoryItemClickListener :
        BaseBindingAdapter.ItemClickListener<Any> {
        /**
         * Assumes every row holds a ReadHistoryBean. Only the id, name, cover, chapter id and page
         * index are passed, with lastPageIndex sent as an Int extra. lastChapterTitle and
         * updateTime are not passed.
         */
        override fun onItemClick(view: View, position: Int, itemData: Any?) {
            val bean = itemData as ReadHistoryBean
            val intent = Intent(requireContext(), QmxsReadActivity::class.java)
            intent.putExtra("id", bean.novelId)
            intent.putExtra("bookName", bean.bookName)
            intent.putExtra("coverUrl", bean.coverUrl)
            intent.putExtra("lastChapterId", bean.lastChapterId)
            intent.putExtra("lastPageIndex", bean.lastPageIndex)
            startActivity(intent)
        }
    }

    private inner class HistoryItemLongClickListener :
        BaseBindingAdapter.ItemLongClickListener<Any> {
        override fun onItemLongClick(view: View, position: Int, itemData: Any?) {
            // Uses the same cast as the tap handler, so a row that is not a ReadHistoryBean throws
            // here.
            val bean = itemData as ReadHistoryBean
            // The prompt names the book; the row position goes to
            // the delete listener.
            DialogHelper.showDialog(
                requireContext(),
                "温馨提示",
                StringFormatter.format("是否删除《", bean.bookName, "》的浏览记录？"),
                "删除", "取消", HistoryDeleteConfirmListener(this@QmxsHistoryFragment, position)
            )
        }
    }
}
