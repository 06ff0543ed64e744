/*
 * Lists the user's favourite tools in a two-column grid, or shows an empty-state text when there
 * are none. The adapter and its click and long-click listeners are created once in initContent.
 * onResume rebuilds the list each time the screen returns, looking up each stored name through
 * ToolDataFactory.
 */
package com.telrelin.toolbox.activity

import app.adapter2.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.velmetra.libs.media2.FavoriteStore
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding

/**
 * 我的收藏页面
 */
class ToolHistoryActivity : BaseActivity<ActivityHemaHistoryBinding>() {

    var adapter: MultiTypeAdapter? = null
    private val items = ArrayList<FunctionItem>()

    override fun initContent() {
        // 适配边缘到边缘
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the list itself keeps the grid's scroll area clear of the system bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 设置Toolbar标题和返回按钮
        binding.toolbar.title = "我的收藏"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // 初始化RecyclerView
        binding.rv.layoutManager = GridLayoutManager(context, 2)

        // 初始化适配器
        val multiTypeAdapter = MultiTypeAdapter(3, ArrayList<Any>())
        adapter = multiTypeAdapter
        multiTypeAdapter.onItemClickListener = ToolHistoryClickListener(this)
        multiTypeAdapter.onItemLongClickListener = ToolHistoryItemClickListener(this)

        binding.rv.adapter = adapter

    }

    /**
     * Rebuilding here means that changes made on other screens show once the user returns.
     */
    override fun onResume() {
        super.onResume()

        // 清空旧数据，重新添加
        items.clear()

        // 读取收藏的工具名
        val manager = FavoriteStore.getInstance(this)
        val favoriteNames = manager.getFavoriteNames()

        for (name in favoriteNames) {
            // Names with no matching tool are skipped, so a stale favourite adds no cell.
            val item = ToolDataFactory.getFunctionItemByName(name as String)
            if (item != null) {
                items.add(item)
            }
        }

        if (items.isEmpty()) {
            binding.tvEmpty.visibility = android.view.View.VISIBLE
            binding.rv.visibility = android.view.View.GONE
        } else {
            binding.tvEmpty.visibility = android.view.View.GONE
            binding.rv.visibility = android.view.View.VISIBLE
        }

        // The same items list is passed on every resume, refilled in place before this call.
        adapter!!.setData(items as List<Any>)
    }
}
