/*
 * Loads the watch history through TorlebexHistoryManager and shows a text view in place of the
 * grid when the list is empty. Taps go to HistoryItemClickListener and long presses go to
 * HistoryDeleteListener. The toolbar's clear action asks for confirmation, then deletes the stored
 * list from shared preferences and reloads.
 */
package com.telrelin.video.qmdj

import adapter.MultiTypeAdapter
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.torlebex.callbacks.HistoryDeleteListener
import app.torlebex.callbacks.HistoryItemClickListener
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.MultiListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.video.qmdj.utils.TorlebexHistoryManager

/**
 * Watch history in a three-column grid. The list is reloaded on every resume, so it follows
 * TorlebexHistoryManager each time the screen returns.
 */
class TorlebexHistoryActivity : BaseActivity<ActivityHemaHistoryBinding>() {

    var adapter: MultiTypeAdapter? = null
    /**
     * Holds the list last read by loadHistory; it stays uninitialized until the first loadHistory
     * call.
     */
    lateinit var historyList: List<HistoryBean>

    companion object {
        private const val MENU_CLEAR = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiListener(29, this))

        binding.toolbar.title = "观看历史"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rv.layoutManager = GridLayoutManager(context, 3)

        // Starts with an empty list; rows arrive only through setItems in loadHistory.
        adapter = MultiTypeAdapter(6, arrayListOf<HistoryBean>()).apply {
            itemClickListener = HistoryItemClickListener(this@TorlebexHistoryActivity)
            itemLongClickListener = HistoryDeleteListener(this@TorlebexHistoryActivity)
        }

        binding.rv.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_CLEAR, 0, "清空").apply {
            setIcon(R.drawable.ic_delete_cache)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The dialog returns at once, so this branch falls through to the superclass call
            // below while the user is still deciding.
            MENU_CLEAR -> {
                DialogHelper.showDialog(
                    context, "温馨提示", "是否清空观看历史？", "清空", "取消",
                    object : DialogCallback {
                        override fun onPositiveClick(dialog: AlertDialog) {
                            dialog.dismiss()
                            // 直接清除历史记录
                            context.getSharedPreferences("torlebex_history_pref", Context.MODE_PRIVATE)
                                .edit()
                                .remove("history_list")
                                .apply()
                            // Reloads straight away so the screen shows the removal without
                            // waiting for the next resume.
                            loadHistory()
                        }

                        override fun onNegativeClick(dialog: AlertDialog) {
                            dialog.dismiss()
                        }

                        override fun onCancel(dialog: AlertDialog) {}
                    })
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    /**
     * Rereads the history and switches between the empty text and the grid. The adapter receives
     * items only when the list is non-empty, so an empty result just hides the grid. adapter!!
     * requires initContent to have run first.
     */
    fun loadHistory() {
        historyList = TorlebexHistoryManager.loadHistory(this@TorlebexHistoryActivity)
        if (historyList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            adapter!!.setItems(historyList)
        }
    }
}
