/*
 * Lists stored watch history in a three-column grid and lets the user clear it. refreshList takes
 * the current list from HongguoHistoryManager and either shows the empty view or hands the list to
 * historyAdapter. It runs on every onResume, so returning from another screen shows any changes.
 * Clearing removes the history_list entry from the hongguo_history_pref shared preferences after
 * confirmation and then calls refreshList. Item clicks and long clicks go to HistoryClickListener
 * and HistoryLongClickListener, which both receive this activity.
 */
package com.telrelin.video.hgdj

import app.adapter2.HistoryAdapter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.MultiListener
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import app.hongguo.HistoryClickListener
import app.hongguo.HistoryLongClickListener
import com.telrelin.video.hgdj.utils.HongguoHistoryManager
import app.support.DialogCallback
import app.support.DialogHelper
import java.util.ArrayList

class HongguoHistoryActivity : BaseActivity<ActivityHemaHistoryBinding>() {

    /**
     * Set only by refreshList; reading it before the first refreshList call throws because it is
     * lateinit.
     */
    private lateinit var historyList: List<HistoryBean>
    lateinit var historyAdapter: HistoryAdapter

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiListener(27, this))
        binding.toolbar.title = "观看历史"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickHandler(11, this))
        binding.rv.layoutManager = GridLayoutManager(context,3)
        // The adapter starts empty, and refreshList fills it.
        historyAdapter = HistoryAdapter(3, ArrayList<Any>()).apply {
            onItemClickListener = HistoryClickListener(this@HongguoHistoryActivity)
            onItemLongClickListener = HistoryLongClickListener(this@HongguoHistoryActivity)
        }
        binding.rv.adapter = historyAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0,0,0,"清空").setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            0 ->{
                DialogHelper.showDialog(
                    context, "温馨提示", "是否清空观看历史？", "清空", "取消",
                    object : DialogCallback {
                        override fun onPositiveClick(dialog: AlertDialog) {
                            dialog.dismiss()
                            // Runs only on the positive button, so dismissing the dialog or
                            // choosing the negative button leaves the history untouched;
                            // refreshList then re-reads the list after the key is removed.
                            context.getSharedPreferences("hongguo_history_pref", MODE_PRIVATE)
                                .edit()
                                .remove("history_list")
                                .apply()
                            refreshList()
                        }

                        override fun onNegativeClick(dialog: AlertDialog) {
                            dialog.dismiss()
                        }

                        override fun onCancel(dialog: AlertDialog) {
                        }
                    }
                )
            }
        }
        // Returns the super result for every item, including the clear item.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        historyList = HongguoHistoryManager.getHistoryList(this)
        // On an empty list the adapter keeps its previous items, but the grid is hidden, so they
        // are not seen.
        if (historyList.isEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }else{
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            historyAdapter.setList(historyList)
        }

    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
