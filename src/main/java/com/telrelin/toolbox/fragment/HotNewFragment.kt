/*
 * Shows a single-column list of trending entries that arrive as JSON. initView sets up an empty
 * list and, when arguments exist, a refresh listener, and loadData triggers an automatic refresh.
 * ListCallback receives the response text, ends the refresh, pulls the entry array out of the
 * "data" field or else the "items" field, and installs a new HistoryAdapter over it with an
 * animated transition. Any failure, whether from the network or from parsing, shows the same retry
 * toast. Tapping an entry opens its mobile URL, or else its plain URL, in BrowserActivity.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import app.adapter2.HistoryAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.scwang.smart.refresh.header.FalsifyFooter
import com.telrelin.toolbox.activity.BrowserActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.ListenerDispatcher
import app.dispatch2.EventDispatcher
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.util.ArrayList
import java.util.HashMap

/**
 * 热门最新页面Fragment
 * 展示热门最新的信息列表
 */
class HotNewFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument and stays null without arguments, in which case no refresh
     * listener is registered.
     */
    var categoryId: String? = null
    /**
     * Replaced rather than refilled on each successful response, and the new list goes straight
     * into a new adapter.
     */
    var items = arrayListOf<HashMap<String, Any>>()

    override fun loadData() {
        binding.srl.autoRefresh()
    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, ListenerDispatcher(8, this))

        // Starts with an empty adapter; ListCallback swaps in a different adapter once data
        // arrives.
        viewBinding.rv.adapter = MultiTypeAdapter(arrayListOf(), false)
        viewBinding.rv.setItemViewCacheSize(150)
        viewBinding.rv.layoutManager = GridLayoutManager(requireHostActivity(), 1)
        viewBinding.srl.setRefreshFooter(FalsifyFooter(requireHostActivity()))
        if (arguments != null) {
            categoryId = arguments!!.getString("id")
            viewBinding.srl.setOnRefreshListener(EventDispatcher(3, this))
        }

    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * 列表数据加载回调
     */
    inner class ListCallback : StringNetworkRequest() {

        override fun onError(call: Call?, exception: Exception?, position: Int) {
            // The refresh indicator is ended before the toast, so a failed request does not leave
            // the spinner running.
            binding.srl.finishRefresh()
            Toast.makeText(context!!, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show()
        }

        override fun onResponse(response: Any?, position: Int) {
            val responseText = response as String
            // Ends the refresh before parsing, so the indicator stops even when the parsing below
            // throws.
            binding.srl.finishRefresh()
            // Any exception here, including a failed cast or malformed JSON, ends in the same
            // retry toast as a network error.
            try {
                val dataMap = GsonFactory.getSingletonGson().fromJson<Any>(
                    responseText, MapType().type
                ) as HashMap<*, *>

                // Re-serialises the chosen field and parses it again to get typed maps. "data"
                // wins, and "items" is used only when "data" is absent or null, so
                // {"items":[{...}]} yields one entry. If both fields are missing, toJson gives
                // "null", Gson returns null, and the cast throws into the catch.
                items = GsonFactory.getSingletonGson().fromJson<Any>(
                    GsonFactory.getSingletonGson().toJson(dataMap["data"] ?: dataMap["items"]), ItemListType().type) as ArrayList<HashMap<String, Any>>
                // Animates the change from the old adapter to the new one.
                TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())

                binding.rv.adapter = HistoryAdapter(1, items as ArrayList<Any>).apply {
                    clickListener = ItemClickHandler(this@HotNewFragment)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                Toast.makeText(context!!, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 列表项点击回调
         */
        inner class ItemClickHandler(val fragment: HotNewFragment) : BaseBindingAdapter.ItemClickListener<Any> {
            /**
             * Passes "mobileUrl" when it is present and otherwise "url"; if neither exists, the
             * extra becomes the text "null".
             */
            override fun onItemClick(view: View, position: Int, item: Any?) {
                val itemMap = item as HashMap<*, *>
                fragment.startActivity(
                    Intent(fragment.requireHostActivity(), BrowserActivity::class.java)
                        .putExtra("url", (itemMap["mobileUrl"] ?: itemMap["url"]).toString())
                )
            }
        }

        // Subclassing TypeToken keeps the generic list and map types available to Gson at runtime.
        inner class ItemListType : TypeToken<ArrayList<HashMap<String, Any>>>()
        inner class MapType : TypeToken<HashMap<String, Any>>()
    }
}
