/*
 * Shows a paged two-column game grid backed by items, which is handed to the adapter in initView.
 * When arguments exist, refresh and load-more listeners are registered on the swipe layout, and
 * loadData starts things with an automatic refresh. loadPage runs a page request on a shared
 * executor and passes a PageRequest that carries the isReload flag, together with access to this
 * fragment, to whatever handles the result.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.ActionRunnable
import app.dispatch.SwitchCallback
import app.dispatch3.ListenerAdapter
import app.dispatch3.MultiDispatcher
import app.rank.ThreadHelper
import java.util.HashMap

/**
 * 游戏列表页面Fragment
 */
class GameFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument and stays null when the fragment has no arguments, in which case
     * no listeners are registered either.
     */
    var categoryId: String? = null
    var items = arrayListOf<HashMap<String, Any>>()
    var cachedItems = arrayListOf<HashMap<String, Any>>()
    /**
     * Starts at 1; loadPage takes its page as a parameter and does not change this counter itself.
     */
    var page = 1

    override fun loadData() {
        binding.srl.autoRefresh()
    }


    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, SwitchCallback(12, this))

        viewBinding.rv.adapter = MultiTypeAdapter(items, false)
        viewBinding.rv.setItemViewCacheSize(99)
        viewBinding.rv.layoutManager = GridLayoutManager(requireHostActivity(), 2)
        if (arguments != null) {
            categoryId = arguments!!.getString("id")
            viewBinding.srl.setOnRefreshListener(MultiDispatcher(4,this))
            viewBinding.srl.setOnLoadMoreListener(ListenerAdapter(4,this))
        }

    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * 加载指定页码的游戏数据
     */
    fun loadPage(targetPage: Int, baseUrl: String?, isReload: Boolean) {
        baseUrl?.let {
            ThreadHelper.executor.execute(
                ActionRunnable(17, it.replace("页数", targetPage.toString()), PageRequest(isReload))
            )
        }
    }

    /**
     * 页面加载回调
     */
    inner class PageRequest(val isReload: Boolean) {
        /** The fragment whose list this request refreshes (app.comic.DispatchRunnable 8 reads it). */
        val fragment: GameFragment get() = this@GameFragment
    }

}
