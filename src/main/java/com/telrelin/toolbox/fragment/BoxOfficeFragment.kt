/*
 * Displays a single-column list whose refresh is handed to app.dispatch3.MultiDispatcher, built
 * with 2 and this fragment. The fragment itself makes no requests. loadData calls autoRefresh,
 * which fires that listener, and load-more is switched off.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding

class BoxOfficeFragment : BaseFragment<FragmentWallTwoBinding>() {

    var categoryId: String? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun initView(binding: FragmentWallTwoBinding, activity: FragmentActivity) {

        //适配底部导航栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBars.bottom)
            insets
        }

        //创建adapter
        val adapter = MultiTypeAdapter(ArrayList(), false)
        binding.rv.adapter = adapter
        // Keeps up to 30 off-screen item views cached.
        binding.rv.setItemViewCacheSize(6 * 5)

        //设置布局管理器
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 1)


        // The category id, the refresh listener and the disabling of load-more all depend on
        // arguments being present.
        if (arguments != null) {
            categoryId = arguments!!.getString("id")

            //设置下拉刷新
            binding.srl.setOnRefreshListener(app.dispatch3.MultiDispatcher(2, this))

            binding.srl.setEnableLoadMore(false)
        }
    }

    override fun loadData() {
        // Starts a refresh, which invokes the listener set in initView.
        binding.srl.autoRefresh()
    }


}
