/*
 * Lists reading-history entries from ReadHistoryStore in a RecyclerView, and shows an empty-state
 * text instead when there are none. initContent installs an adapter with an empty list plus click
 * and long-click listeners. The entries themselves arrive in reloadHistory, which runs on every
 * onResume and again after the user confirms the clear action from the toolbar menu.
 */
package com.telrelin.novel.qmxs

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import app.click.ClickHandler
import app.dispatch.ListenerDispatcher
import app.novel.reader.ReadHistoryStore
import app.reader.ui.HistoryItemClickListener
import app.reader.ui.HistoryItemLongClickListener
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding

class QmxsHistoryActivity : BaseActivity<ActivityHemaHistoryBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The list most recently read from the store by reloadHistory.
     */
    var histories: List<ReadHistoryBean?>? = null
    var historyAdapter: MultiTypeAdapter? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ListenerDispatcher(5, this))

        binding.toolbar.setTitle("观看历史")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(3, this))

        binding.rv.setLayoutManager(LinearLayoutManager(getContext()))
        val adapter: MultiTypeAdapter = MultiTypeAdapter(0, ArrayList<ReadHistoryBean?>(), false)
        this.historyAdapter = adapter
        adapter.itemClickListener = HistoryItemClickListener(this)
        adapter.itemLongClickListener = HistoryItemLongClickListener(this)
        binding.rv.setAdapter(historyAdapter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 0, 0, "清空")
            .setIcon(R.mipmap.icon_empty)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        // Id 0 is the clear item added in onCreateOptionsMenu. It only opens a confirmation, and
        // the store is cleared in the positive callback.
        if (itemId == 0) {
            DialogHelper.showDialog(
                getContext(),
                "温馨提示",
                "是否清空观看历史？",
                "清空",
                "取消",
                object : DialogCallback {
                    override fun onPositiveClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        // Reloading right after clearing shows the empty-state text without
                        // waiting for the next resume.
                        ReadHistoryStore.clearHistory(this@QmxsHistoryActivity.getContext())
                        this@QmxsHistoryActivity.reloadHistory()
                    }

                    override fun onNegativeClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: AlertDialog) {
                    }
                })
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        reloadHistory()
    }

    fun reloadHistory() {
        val historyList = ReadHistoryStore.getHistory(this)
        this.histories = historyList
        // getHistory is asserted non-null. On an empty list the adapter keeps its previous data,
        // but the list view is hidden.
        if (historyList!!.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE)
            binding.rv.setVisibility(View.GONE)
        } else {
            binding.tvEmpty.setVisibility(View.GONE)
            binding.rv.setVisibility(View.VISIBLE)
            historyAdapter!!.setData(historyList as List<Any>)
        }
    }
}
