/*
 * Shows a single-column list for a category id read from arguments, starting with an empty
 * ItemListAdapter. Load-more is disabled, and loadData asks the swipe layout to start a refresh.
 */
package com.telrelin.toolbox.fragment

import androidx.viewbinding.ViewBinding
import adapter.ItemListAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.ListenerDispatcher
import app.dispatch2.EventDispatcher
import java.util.ArrayList

/**
 * 排行榜页面的Fragment
 */
class WeatherRankingFragment : BaseFragment<FragmentWallTwoBinding>() {
    private var items = ArrayList<HashMap<String, Any>>()
    // 存储当前选中分类的ID
    var categoryId: String? = null

    /**
     * 初始化视图和RecyclerView的适配器
     */
    override fun initView(viewBinding: ViewBinding, activity: FragmentActivity) {
        val view = viewBinding as FragmentWallTwoBinding
        val disp = ListenerDispatcher(12, this)
        ViewCompat.setOnApplyWindowInsetsListener(view.rv, disp)
        view.rv.setAdapter(ItemListAdapter(ArrayList(), false))
        view.rv.setItemViewCacheSize(100)
        view.rv.setLayoutManager(GridLayoutManager(hostActivity, 1))
        // Without arguments the method returns before categoryId, the refresh listener and the
        // load-more switch are set.
        if (arguments == null) {
            return
        }
        categoryId = requireArguments().getString("id")
        view.srl.setOnRefreshListener(EventDispatcher(10, this))
        view.srl.setEnableLoadMore(false)
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // Relies on binding from initView; a refresh listener exists only when arguments were
        // present there.
        binding.srl.autoRefresh()
    }

    /**
     * 获取宿主Activity
     * @return FragmentActivity对象
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()
}
