/*
 * Shows a paged list of news items for one channel, loaded from a JSONP endpoint, and opens a
 * tapped item in BrowserActivity. initView adds a themed divider, reads the channel id and wires
 * pull-to-refresh and load-more. Refresh goes back to page 1 and load-more requests the next page.
 * Each fetch ends in ListCallback, which strips the JSONP wrapper and takes the "list" array out
 * of "data". It then either installs a new adapter or appends to the list and notifies the
 * inserted range. pageIndex is shared between the listeners and the callback, which steps it back
 * when a load-more fails.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.toolbox.activity.BrowserActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.adapter2.CctvAdapter
import okhttp3.Call
import theme.ThemeUtils
import java.lang.reflect.Type

class CctvFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument. It names the page in the URL and is also the JSONP function
     * name stripped from responses.
     */
    var channelId: String? = null


    /**
     * Replaced on refresh and appended to in place on load-more.
     */
    private var items: ArrayList<HashMap<String, Any>> = ArrayList()

    /**
     * 最新的数据
     */
    private var newItems: ArrayList<HashMap<String, Any>> = ArrayList()

    /**
     * Page numbers start at 1.
     */
    var pageIndex = 1

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Requests "<channelId>_<page>.jsonp", so page 2 of channel abc is abc_2.jsonp. The channel is
     * passed to the callback as the name to strip.
     */
    fun fetchPage(page: Int, channel: String, refresh: Boolean) {
        (GetRequestBuilder()
            .url("https://news.cctv.com/2019/07/gaiban/cmsdatainterface/page/" + channelId + "_" + page + ".jsonp") as GetRequestBuilder)
            .build()
            .execute(ListCallback(refresh, channel))
    }

    /**
     * refresh chooses between replacing and appending the list; callbackName is the wrapper text
     * removed from the body.
     */
    private inner class ListCallback(private val refresh: Boolean, private val callbackName: String) : StringNetworkRequest() {
        override fun onError(call: Call?, e: Exception?, id: Int) {
            // Only load-more advanced the page, so only load-more is undone.
            if (!refresh) pageIndex--
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
        }

        /**
         * Unwraps JSONP by deleting "<callbackName>(" and turning every "}})" into "}}". With name
         * abc, abc({"data":{"list":[]}}) becomes {"data":{"list":[]}}.
         */
        override fun onResponse(response: Any?, id: Int) {
            //去掉JSONP的回调包装
            val json = (response as String).replace(callbackName + "(", "").replace("}})", "}}")

            if (refresh) {
                //完成刷新
                binding.srl.finishRefresh()

                try {
                    //Map的类型
                    val mapType1: Type = object : TypeToken<HashMap<String, Any?>>() {}.type
                    // Parsing takes three passes. First the whole object is read, then its "data"
                    // value is re-serialized and read as a map. Last, that map's "list" value is
                    // re-serialized and read as a list of maps.
                    val map1 = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any?>>(json, mapType1)

                    val mapType2: Type = object : TypeToken<HashMap<String, Any?>>() {}.type
                    val map2 = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any?>>(
                        GsonFactory.getSingletonGson().toJson(map1["data"]), mapType2
                    )

                    //获取list
                    val appListType: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    val appList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map2["list"]),
                        appListType
                    )

                    items = appList

                    // Animates the RecyclerView's change while the new adapter is swapped in.
                    TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())

                    // Each refresh builds a fresh adapter, replacing the MultiTypeAdapter from
                    // initView.
                    val adapter = CctvAdapter(items as ArrayList<Any>)
                    adapter.itemClickListener = CctvItemClickListener(this@CctvFragment)
                    binding.rv.adapter = adapter

                } catch (e: Exception) {
                    // After a failed refresh parse the old list stays on screen.
                    e.printStackTrace()
                }

            } else {
                //完成上拉加载
                binding.srl.finishLoadMore()

                try {
                    //Map的类型
                    val mapType1: Type = object : TypeToken<HashMap<String, Any?>>() {}.type
                    val map1 = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any?>>(json, mapType1)

                    val mapType2: Type = object : TypeToken<HashMap<String, Any?>>() {}.type
                    val map2 = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any?>>(
                        GsonFactory.getSingletonGson().toJson(map1["data"]), mapType2
                    )

                    //获取list
                    val appListType: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    val newAppList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map2["list"]), appListType
                    )

                    newItems = newAppList

                    items.addAll(newItems)

                    // Example: 10 rows are shown and 10 more arrive. The size becomes 20, so rows
                    // 10–19 are announced as inserted.
                    binding.rv.adapter!!.notifyItemRangeInserted(items.size - newItems.size, newItems.size)

                } catch (e: Exception) {
                    // Steps the page back so the next load-more retries the same page.
                    pageIndex--
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initView(binding: FragmentWallTwoBinding, activity: FragmentActivity) {

        //适配底部导航栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBars.bottom)
            insets
        }

        //添加分割线
        val itemDecoration = MaterialDividerItemDecoration(hostActivity, null, MaterialDividerItemDecoration.VERTICAL).apply {
            val context: Context = hostActivity
            // This fallback color from resources is replaced by the theme color below when that
            // one resolves.
            var color = context.getColor(R.color.color_surfaceVariant)

            //优先使用主题属性中的颜色
            ThemeUtils.getColorOrNull(
                context,
                2130968941
            )?.let {
                color = it
            }
            dividerColor = color


            //设置左边的距离
            dividerInsetStart = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                hostActivity.resources.displayMetrics
            ).toInt()


            // Both ends of the divider are inset by 16dp and the line is 1dp thick. Each value is
            // converted to pixels for the screen's density.
            dividerInsetEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                hostActivity.resources.displayMetrics
            ).toInt()

            dividerThickness = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f,
                hostActivity.resources.displayMetrics
            ).toInt()

            // No divider is drawn below the last item.
            isLastItemDecorated = false
        }

        binding.rv.addItemDecoration(itemDecoration)

        //创建adapter
        val adapter = MultiTypeAdapter(items, false)
        binding.rv.adapter = adapter
        // Keeps up to 30 off-screen item views cached.
        binding.rv.setItemViewCacheSize(6 * 5)

        //设置布局管理器
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 1)


        // The channel id and both listeners are set only when arguments exist, and the listeners
        // force-unwrap channelId.
        if (arguments != null) {
            channelId = arguments!!.getString("id")


            //设置下拉刷新
            binding.srl.setOnRefreshListener {
                // A refresh always returns to page 1.
                pageIndex = 1
                fetchPage(pageIndex, channelId!!, true)
            }

            //设置上拉加载更多
            binding.srl.setOnLoadMoreListener {
                // Load-more advances the page before requesting, for example from 1 to 2. A
                // failure in the callback steps it back.
                pageIndex++
                fetchPage(pageIndex, channelId!!, false)
            }
        }
    }

    override fun loadData() {
        // autoRefresh fires the refresh listener, so the first load also fetches page 1.
        binding.srl.autoRefresh()
    }

    private class CctvItemClickListener(private val fragment: CctvFragment) : BaseBindingAdapter.ItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, item: Any?) {
            // Opens the item's "url" value in BrowserActivity; a missing key yields the string
            // "null".
            val webItem = item as HashMap<String, Any>
            fragment.startActivity(
                Intent(
                    fragment.hostActivity,
                    BrowserActivity::class.java
                ).putExtra("url", webItem["url"].toString())
            )
        }
    }

}
