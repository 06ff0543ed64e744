/*
 * Shows a single-column list that is filled only through the swipe-refresh layout: initView sets
 * up the list and, when arguments exist, registers a refresh listener with load-more turned off.
 * loadData then calls autoRefresh on that layout, so the registered listener runs on first load.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.ui.support.DeviceRankInsetsListener
import app.dispatch3.MultiDispatcher

class DeviceRankFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument in initView and stays null when the fragment has no arguments.
     */
    var categoryId: String? = null

    override fun loadData() {
        binding.srl.autoRefresh()
    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, DeviceRankInsetsListener(this))
        viewBinding.rv.adapter = MultiTypeAdapter(arrayListOf(), false)
        viewBinding.rv.setItemViewCacheSize(30)
        viewBinding.rv.layoutManager = GridLayoutManager(context,1)
        // Without arguments no refresh listener is registered, so the autoRefresh in loadData has
        // no listener to reach.
        if (arguments != null) {
            categoryId = arguments?.getString("id")
            viewBinding.srl.setOnRefreshListener(MultiDispatcher(3,this))
            viewBinding.srl.setEnableLoadMore(false)
        }

    }
}
