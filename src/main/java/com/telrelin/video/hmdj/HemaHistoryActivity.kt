/*
 * Lists watch history in a three-column grid and lets the user open, delete or clear entries.
 * Every onResume reloads the entries through HemaHistoryManager.load and switches between the grid
 * and the empty hint. Taps go to HemaHistoryItemClickListener and long presses to
 * HemaHistoryDeleteListener. The clear action confirms first and then removes the stored list from
 * SharedPreferences.
 */
package com.telrelin.video.hmdj

import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.BindingItemAdapter
import com.telrelin.toolbox.R
import com.telrelin.video.hmdj.utils.HemaHistoryManager
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.toolbox.activity.MultiListener
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import hema.callbacks.HemaHistoryDeleteListener
import hema.callbacks.HemaHistoryItemClickListener

class HemaHistoryActivity : BaseActivity<ActivityHemaHistoryBinding>() {
    /**
     * Replaced as a whole on each reload and never edited in place.
     */
    @JvmField
    var historyItems: MutableList<HistoryBean> = ArrayList<HistoryBean>()
    @JvmField
    var historyAdapter: BindingItemAdapter? = null
    private val MENU_CLEAR_ID = 0

    public override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rv,
            MultiListener(28, this)
        )
        binding.toolbar.setTitle("观看历史")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickHandler(14, this))
        binding.rv.setLayoutManager(GridLayoutManager(context, 3))
        // The adapter starts empty. Items arrive only through reloadHistory, which onResume calls
        // after initContent has run.
        val adapter = BindingItemAdapter(7, ArrayList<Any>())
        historyAdapter = adapter
        adapter.itemClickListener = HemaHistoryItemClickListener(this)
        adapter.itemLongClickListener = HemaHistoryDeleteListener(this)
        binding.rv.setAdapter(historyAdapter)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_CLEAR_ID, Menu.NONE, "清空").setIcon(R.drawable.tool_icon_324)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the clear item opens the dialog, and the call still falls through to super
        // afterwards. The clearing itself happens later, when the positive button is pressed.
        if (item.getItemId() == MENU_CLEAR_ID) {
            DialogHelper.showDialog(
                context,
                "温馨提示",
                "是否清空观看历史？",
                "清空",
                "取消",
                object : DialogCallback {
                    override fun onPositiveClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        // Removes the single key that holds the whole list, then reloads so the
                        // screen shows the result.
                        val sp =
                            context.getSharedPreferences("hema_history_pref", MODE_PRIVATE)
                        sp.edit().remove("history_list").apply()
                        reloadHistory()
                    }

                    override fun onNegativeClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                    // Cancelling the dialog changes nothing.
                    override fun onCancel(dialog: AlertDialog) {
                    }
                })
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up entries written while another screen was in front.
        reloadHistory()
    }

    fun reloadHistory() {
        historyItems = HemaHistoryManager.load(this)

        // When the list is empty, the adapter is not updated and keeps its previous items; they
        // stay out of sight only because the grid becomes GONE.
        if (historyItems.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            // historyAdapter is set in initContent, so this !! holds as long as reloadHistory runs
            // after it.
            historyAdapter!!.setItems(historyItems as List<Any>)
        }
    }

    /**
     * Deletes one entry once HemaHistoryDeleteListener's dialog is confirmed, then reloads the
     * list; the empty hint replaces the list when the last entry goes.
     */
    fun deleteHistory(historyBean: HistoryBean, position: Int) {
        HemaHistoryManager.removeHistory(this, historyBean.id)
        reloadHistory()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
