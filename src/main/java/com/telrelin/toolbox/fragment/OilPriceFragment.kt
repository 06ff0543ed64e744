/*
 * Shows a two-column list that is filled only through the swipe-refresh layout: initView sets up
 * the grid and, when arguments exist, registers a refresh listener with load-more turned off.
 * loadData then calls autoRefresh to start that listener.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.ui.support.OilPriceInsetsListener
import app.dispatch3.MultiDispatcher

class OilPriceFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument and stays null when there are no arguments, in which case no
     * refresh listener is registered either.
     */
    var categoryId: String? = null

    override fun loadData() {
        binding.srl.autoRefresh()
    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, OilPriceInsetsListener(this))
        viewBinding.rv.adapter = MultiTypeAdapter(arrayListOf(), false)
        viewBinding.rv.setItemViewCacheSize(30)
        viewBinding.rv.layoutManager = GridLayoutManager(context,2)
        if (arguments != null) {
            categoryId = arguments?.getString("id")
            viewBinding.srl.setOnRefreshListener(MultiDispatcher(5,this))
            viewBinding.srl.setEnableLoadMore(false)
        }
    }
}
