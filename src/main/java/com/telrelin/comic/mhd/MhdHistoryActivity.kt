/*
 * Lists the comic reading history stored by MhdHistoryManager. initContent creates an empty
 * adapter with click and long-click listeners. reloadHistory runs on every onResume and after a
 * clear; it reloads from storage and switches between the empty view and the list. The toolbar's
 * clear action wipes storage only after a confirm dialog. HistoryRemover deletes entries for one
 * novelId by loading the list, filtering it, clearing storage and re-adding the rest one at a
 * time.
 */
package com.telrelin.comic.mhd

import adapter.MultiTypeAdapter
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.HistoryItemClickListener
import app.click.HistoryItemDeleteListener
import app.click.ViewClickDispatcher
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import app.dispatch.MultiCallback
import com.telrelin.comic.mhd.utils.MhdHistoryManager
import app.support.DialogCallback
import app.support.DialogHelper

class MhdHistoryActivity: BaseActivity<ActivityHemaHistoryBinding>() {
    companion object {
        const val DEFAULT_ID: Int = 0;
    }

    var historyAdapter: MultiTypeAdapter? = null
    var history: List<ReadHistoryBean>? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiCallback(2, this))
        binding.toolbar.title = "观看历史"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(0, this))

        binding.rv.layoutManager = LinearLayoutManager(context)
        // reloadHistory uses historyAdapter with !!, so this setup has to be done before the first
        // reloadHistory call.
        historyAdapter = MultiTypeAdapter(0, arrayListOf<ReadHistoryBean>(), false).apply {
            itemClickListener = HistoryItemClickListener(this@MhdHistoryActivity)
            itemLongClickListener = HistoryItemDeleteListener(this@MhdHistoryActivity)
        }
        binding.rv.adapter = historyAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 0, Menu.NONE, "清空").apply {
            setIcon(R.drawable.ic_simple_delete)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Id 0 is the clear item added above; storage is cleared only on the positive button, then
        // reloaded so the empty view appears.
        if (menuItem.itemId == 0) {
            DialogHelper.showDialog(context, "温馨提示", "是否清空观看历史？", "清空", "取消", object : DialogCallback {
                override fun onPositiveClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    MhdHistoryManager.clear(context)
                    reloadHistory()
                }

                override fun onNegativeClick(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onNeutralClick(dialog: AlertDialog) {}
            })
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        reloadHistory()
    }

    fun reloadHistory() {
        history = MhdHistoryManager.load(this)
        // On null or empty history the adapter is not updated; its old items remain but the list
        // is hidden.
        if (history.isNullOrEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            historyAdapter!!.setItems(history!!)
        }
    }

    object HistoryRemover {
        @JvmStatic
        fun removeByNovelId(context: Context, novelId: String?) {
            // A null id returns without reading or writing storage.
            if (novelId == null) return
            val history = MhdHistoryManager.load(context) // 获取Mutable列表
            // 使用迭代器安全删除
            val iterator = history.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (novelId == item.novelId) {
                    iterator.remove()
                }
            }
            // Storage is rewritten in the loaded order even when nothing matched, for example with
            // an id absent from every entry.
            MhdHistoryManager.clear(context)
            for (item in history) {
                MhdHistoryManager.add(context, item)
            }
        }
    }
}
