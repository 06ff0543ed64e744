/*
 * Displays the tools named in the app config's recentUpdates in a two-column grid. initContent
 * sets the insets, the toolbar and a MultiTypeAdapter with tap and long-press listeners. onResume
 * rebuilds recentItems each time the screen returns, so config changes show up. recentAdapter is
 * created in initContent and dereferenced with !! in onResume, so initContent has to run first.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.FunctionItemClickListener

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.MultiTypeAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import java.util.ArrayList
import kotlin.math.max

class ToolUpdateActivity : BaseActivity<ActivityHemaHistoryBinding>() {


    var recentAdapter: MultiTypeAdapter? = null
    private val recentItems = ArrayList<FunctionItem>()

    override fun initContent() {
        // 设置窗口边衬区
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val systemGestures: Insets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val keyboard: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Pads the list by the largest of the three bottom insets, with no extra margin.
            val finalBottom = max(systemBars.bottom, max(systemGestures.bottom, keyboard.bottom))
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right, bottom = 0)
            binding.rv.updatePadding(bottom = finalBottom)
            insets
        }
        //设置顶部工具栏
        binding.toolbar.title = "近期更新"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 设置 RecyclerView（2列网格布局）
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        // Starts with an empty list; onResume supplies the real items.
        val multiTypeAdapter = MultiTypeAdapter(3, ArrayList())
        recentAdapter = multiTypeAdapter
        // Taps and long presses get separate listener classes, both built with this activity.
        multiTypeAdapter.itemClickListener = FunctionItemClickListener(this)
        multiTypeAdapter.itemLongClickListener = ToolItemClickListener(this)
        binding.rv.adapter = recentAdapter

    }

    override fun onResume() {
        super.onResume()
        recentItems.clear()
        // A null config or null list gives no iterations, which leads to the empty view.
        for (name in FirstActivity.appConfig?.recentUpdates ?: ArrayList()) {

            // Names that match no tool are skipped, so the empty view also shows when none of them
            // resolve.
            val item = ToolDataFactory.getFunctionItemByName(name)
            if (item != null) recentItems.add(item)

        }
        if (recentItems.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }
        // Passes the same recentItems instance on every resume, after clearing and refilling it.
        recentAdapter!!.setItems(recentItems as List<Any>)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
