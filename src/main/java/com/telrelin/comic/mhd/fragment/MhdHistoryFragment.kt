/*
 * Lists the comic reading histories kept by MhdHistoryManager and lets the user reopen, delete or
 * clear them. onViewCreated sets up the toolbar, the RecyclerView and an adapter with tap and
 * long-press handlers. onResume then reloads the list through refreshHistory, so it is reread
 * every time the fragment resumes. A tap hands the saved entry to MhdReadActivity, a long press
 * confirms deleting one entry through DeleteHistoryCallback, and menu item 0 confirms wiping every
 * entry before reloading.
 */
package com.telrelin.comic.mhd.fragment

import app.adapter.BaseBindingAdapter
import app.click.ActionRunnable
import app.click.ViewClickDispatcher
import app.comic.DeleteHistoryCallback
import app.dispatch.MultiCallback
import app.dispatch.SwitchCallback
import com.telrelin.comic.mhd.utils.MhdHistoryManager
import app.support.DialogCallback
import app.support.DialogHelper
import adapter.MultiTypeAdapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding

/**
 * 漫画观看历史列表页
 */
class MhdHistoryFragment : Fragment() {

    /**
     * Set in onCreateView, so any use of it must come after that call.
     */
    lateinit var binding: ActivityHemaHistoryBinding
    lateinit var adapter: MultiTypeAdapter
    /**
     * Holds the latest snapshot from MhdHistoryManager and is replaced on each refreshHistory.
     */
    lateinit var histories: List<ReadHistoryBean>

    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself, and
        // the binding wraps that same root.
        return inflater.inflate(R.layout.activity_hema_history, container, false)
            .also { binding = ActivityHemaHistoryBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiCallback(4, this))
        binding.toolbar.title = "观看历史"
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(2, this))
        binding.toolbar.menu.add(0, 0, 0, "清空").setIcon(R.drawable.ic_delete_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener(SwitchCallback(3, this))
        binding.rv.layoutManager = LinearLayoutManager(context)
        // Starts empty; rows are only supplied later, by setItems in refreshHistory.
        adapter = MultiTypeAdapter(0, ArrayList<Any>(), false)
        adapter.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<Any> {
            override fun onItemClick(view: View, position: Int, data: Any?) {
                // The cast throws if an item is not a ReadHistoryBean, and refreshHistory only
                // supplies such beans.
                data as ReadHistoryBean
                // 使用 MhdReadActivity 打开漫画
                startActivity(Intent(context, MhdReadActivity::class.java).apply {
                    // These keys are plain strings that MhdReadActivity must read under the same
                    // names, so renaming one here breaks the hand-off.
                    putExtra("id", data.novelId)
                    putExtra("bookName", data.bookName)
                    putExtra("coverUrl", data.coverUrl)
                    putExtra("lastChapterId", data.lastChapterId)
                    putExtra("lastPageIndex", data.lastPageIndex)
                })
            }
        }
        adapter.onItemLongClickListener = object : BaseBindingAdapter.OnItemLongClickListener<Any> {
            override fun onItemLongClick(view: View, position: Int, data: Any?) {
                data as ReadHistoryBean
                // The row position goes to the callback along with the bean, so it knows which row
                // was pressed; context!! throws if the fragment is detached.
                DialogHelper.showDialog(context!!, "温馨提示", "是否删除《${data.bookName}》的浏览记录？", "删除", "取消",
                    DeleteHistoryCallback(this@MhdHistoryFragment, data, position))
            }
        }
        binding.rv.adapter = adapter
        binding.rv.post(ActionRunnable(1, this))
    }

    override fun onResume() {
        super.onResume()
        refreshHistory()
    }

    fun refreshHistory() {
        // Rereads storage on each call, and context!! requires the fragment to be attached.
        histories = MhdHistoryManager.getHistories(context!!)
        // On an empty list setItems is skipped and the RecyclerView is hidden. For example, after
        // a clear the old rows stay in the adapter, but only tvEmpty is visible.
        if (histories.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            adapter.setItems(histories)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Id 0 is the value that onOptionsItemSelected matches below.
        menu.add(0, 0, 0, "清空").setIcon(R.drawable.ic_delete_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            0 -> {
                DialogHelper.showDialog(context!!, "温馨提示", "是否清空观看历史？", "清空", "取消", object : DialogCallback {
                    override fun onPositiveClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        // Storage is cleared first and refreshHistory then rereads it, so the
                        // screen matches what is stored.
                        MhdHistoryManager.clearHistories(context!!)
                        refreshHistory()
                    }

                    override fun onNegativeClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                    override fun onNeutralClick(dialog: AlertDialog) {}
                })
                // Returning true marks the selection as handled, and any other id falls through to
                // the superclass.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
