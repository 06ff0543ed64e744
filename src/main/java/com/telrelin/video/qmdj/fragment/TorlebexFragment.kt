/*
 * Shows a three-column grid of list entries that is filled by pull-to-refresh and extended by
 * load-more; both listeners get this fragment and the category id from the arguments. Results
 * return through ListCallback: a refresh replaces items and installs a fresh HistoryAdapter whose
 * taps open the player, while a load-more appends to the same list and notifies only the inserted
 * range. page is shared with the loaders, and a failed load-more steps it back by one.
 */
package com.telrelin.video.qmdj.fragment

import adapter.MultiTypeAdapter
import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentListBinding
import ui.input.compat.CompositeHolder
import app.dispatch.ViewOffsetHelper
import app.adapter2.HistoryAdapter
import insets.InsetsListener
import utils.RequestHelper

/**
 * 七猫短剧列表 Fragment
 */
class TorlebexFragment : BaseFragment<FragmentListBinding>() {

    /**
     * In this class page is only lowered, on a failed load-more, so the same page can be requested
     * again.
     */
    var page = 1
    /**
     * The list the adapter shows; a refresh swaps in a new list object, which is why a new adapter
     * is built then.
     */
    var items = ArrayList<HashMap<String, Any>>()
    /**
     * The last loaded page, kept to compute where the inserted range starts.
     */
    var newItems = ArrayList<HashMap<String, Any>>()

    override fun loadData() {
        // Starting a refresh calls the refresh listener, which performs the first load.
        binding.srl.autoRefresh()
    }

    override fun initView(binding: FragmentListBinding, activity: FragmentActivity) {
        // Keeps up to 9999 off-screen item views bound, so scrolling back reuses them instead of
        // rebinding.
        binding.rv.setItemViewCacheSize(9999)
        // Placeholder adapter over the empty list until the first successful refresh replaces it.
        binding.rv.adapter = MultiTypeAdapter(4, items)
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, InsetsListener(4, this))

        // Without arguments no listeners are set, so the refresh started in loadData loads
        // nothing.
        if (arguments != null) {
            val categoryId: String? = arguments!!.getString("id")
            binding.srl.setOnRefreshListener(CompositeHolder(12, this, categoryId))
            binding.srl.setOnLoadMoreListener(ViewOffsetHelper(8, this, categoryId, false))
        }
    }

    /**
     * 列表数据加载回调
     */
    inner class ListCallback(val isRefresh: Boolean) : RequestHelper.ResultCallback<String> {
        override fun onError(error: String) {
            // Ending both indicators clears whichever one is running.
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // Undo the page step for the failed load-more; refresh failures leave page unchanged.
            if (!isRefresh) page--
        }

        override fun onSuccess(response: String?) {
            if (isRefresh) {
                binding.srl.finishRefresh()
                // The root is parsed to a map, then "data" and "list" are each re-serialized and
                // parsed again; a missing "data" or "list" ends as an empty list.
                val result = GsonFactory.getSingletonGson().fromJson<Any>(
                    response, RootMapTypeToken().type
                ) as HashMap<*, *>
                val data = GsonFactory.getSingletonGson().fromJson<Any>(
                    GsonFactory.getSingletonGson().toJson(result["data"]),
                    DataMapTypeToken().type
                ) as HashMap<*, *>?
                val list = GsonFactory.getSingletonGson().fromJson<Any>(
                    GsonFactory.getSingletonGson().toJson(data?.get("list")),
                    ListMapTypeToken().type
                ) as ArrayList<HashMap<String, Any>>? ?: ArrayList()
                
                // items now points at the new list, so later load-more appends go to it.
                items = list
                
                // Animates the layout change caused by swapping in the new adapter.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                val adapter = HistoryAdapter(items as ArrayList<Any>)
                adapter.itemClickListener = EpisodeClickListener(this@TorlebexFragment)
                binding.rv.adapter = adapter
            } else {
                // Same two-step parsing as the refresh branch, but the empty-list fallback is
                // applied below.
                binding.srl.finishLoadMore()
                val result = GsonFactory.getSingletonGson().fromJson<Any>(
                    response, RootMapTypeTokenAlt().type
                ) as HashMap<*, *>
                val data = GsonFactory.getSingletonGson().fromJson<Any>(
                    GsonFactory.getSingletonGson().toJson(result["data"]),
                    DataMapTypeTokenAlt().type
                ) as HashMap<*, *>?
                val list = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>?>(
                    GsonFactory.getSingletonGson().toJson(data?.get("list")),
                    ListMapTypeTokenAlt().type
                )
                
                // A missing list becomes empty, so the insert below notifies zero items.
                newItems = list ?: ArrayList()
                items.addAll(newItems)
                // With 30 items before and 15 new, items.size is 45, so the range starts at 30
                // with 15 items.
                binding.rv.adapter!!.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
            }
        }
    }
}
