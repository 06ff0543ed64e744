/*
 * Shows a three-column grid of wallpapers requested from a remote JSON service with limit=30 and
 * skip=pageOffset. loadData sends the first request with forward=true. The callback then either
 * replaces items and installs a new ThumbWallAdapter, or, for forward=false, appends the page to
 * items and notifies the inserted range. pageOffset drops by 30 when an appended page fails, and
 * tapping a thumbnail opens PhotoViewActivity with the item's "wp" value.
 */
package com.telrelin.toolbox.fragment

import androidx.viewbinding.ViewBinding
import adapter.ItemListAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.click.DispatchCallback
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.ReaderHolder
import app.dispatch3.ListenerAdapter
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import app.adapter2.ThumbWallAdapter

/**
 * 壁纸列表 Fragment
 */
class WallTwoFragment : BaseFragment<FragmentWallTwoBinding>() {
    // 分页偏移量
    var pageOffset = 0
    // 当前页面壁纸列表数据
    var items = ArrayList<HashMap<String, Any>>()
    // 下一页壁纸列表数据
    var moreItems = ArrayList<HashMap<String, Any>>()

    /**
     * 初始化视图和适配器
     */
    override fun initView(viewBinding: ViewBinding, activity: FragmentActivity) {
        val view = viewBinding as FragmentWallTwoBinding
        val disp = DispatchCallback(10, this)
        ViewCompat.setOnApplyWindowInsetsListener(view.rv, disp)
        // Placeholder adapter over the still-empty items list, so the grid has an adapter before
        // any response arrives; the append branch depends on getAdapter() returning it.
        view.rv.setAdapter(ItemListAdapter(items, false))
        view.rv.setItemViewCacheSize(30)
        view.rv.setLayoutManager(GridLayoutManager(hostActivity, 3))
        view.srl.setOnRefreshListener(ListenerAdapter(8, this))
        view.srl.setOnLoadMoreListener(ReaderHolder(14, this))
    }

    /**
     * 加载壁纸列表
     */
    override fun loadData() {
        // Uses the current pageOffset with forward=true, so the response takes the replace branch
        // rather than the append branch.
        loadWallpapers(pageOffset, true)
    }

    /**
     * 获取宿主活动
     * @return 返回宿主Activity对象
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * 加载壁纸列表数据
     * @param skip  跳过的条目数量，用于分页加载
     * @param forward   是否为首次加载当前页面
     */
    fun loadWallpapers(skip: Int, forward: Boolean) {
        (GetRequestBuilder().url(
            "https://service.picasso.adesk.com/v1/vertical/vertical"
                    + "?limit=30&skip=" + skip + "&adult=false&first=0&order=new"
        ).addHeader("User-Agent", "picasso,323,oppo") as GetRequestBuilder).build().execute(WallTwoResponseCallback(forward))
    }

    /**
     * 响应消息处理类
     */
    inner class WallTwoResponseCallback(private val forward: Boolean) : StringNetworkRequest() {

        /**
         * response must be a non-null String: the cast sits outside both try blocks, so anything
         * else throws before either indicator is stopped.
         */
        override fun onResponse(response: Any?, id: Int) {
            val json = response as String
            // 判断是否为首次加载
            if (this.forward) {
                binding.srl.finishRefresh()
                // Parses in three passes: the body into a map, then its "res" entry re-serialized
                // and parsed into a HashMap, then "vertical" re-serialized and parsed as a list of
                // maps, which turns Gson's generic nested values into the declared types. A
                // missing entry ends in a null lookup or null cast that the catch absorbs, leaving
                // items and the adapter as they were.
                try {
                    // 将JSON转换为对象
                    val res = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        GsonFactory.getSingletonGson().toJson(
                            GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                                json,
                                WallTwoRootType().type
                            )["res"]
                        ),
                        WallTwoResType().type
                    )
                    // items now refers to a new list; the adapter built below wraps it, and later
                    // pages are appended to it.
                    items = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(res["vertical"]),
                        WallTwoListType().type
                    ) as ArrayList<HashMap<String, Any>>
                    // 播放动画
                    TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                    // 加载壁纸列表
                    val adapter = ThumbWallAdapter(items as ArrayList<HashMap<String, Any?>>)
                    adapter.onItemClickListener = WallTwoPhotoClickListener(this@WallTwoFragment)
                    binding.rv.setAdapter(adapter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // 加载下一页列表
                binding.srl.finishLoadMore()
                try {
                    val res = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        GsonFactory.getSingletonGson().toJson(
                            GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                                json,
                                WallTwoRootMoreType().type
                            )["res"]
                        ),
                        WallTwoResMoreType().type
                    )
                    moreItems = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(res["vertical"]),
                        WallTwoMoreListType().type
                    ) as ArrayList<HashMap<String, Any>>
                    // Appends to the list the current adapter was built from, then reports only
                    // the new range. Example: 30 rows plus a 30-row page gives size 60, so the
                    // range starts at 60 - 30 = 30 with count 30.
                    items.addAll(moreItems)
                    val adapter = binding.rv.getAdapter()!!
                    adapter.notifyItemRangeInserted(items.size - moreItems.size, moreItems.size)
                } catch (e: Exception) {
                    // A parse failure on an appended page lowers pageOffset by one 30-item page,
                    // the URL's limit; a failed first load leaves pageOffset unchanged.
                    pageOffset -= 30
                    e.printStackTrace()
                }
            }
        }

        /**
         * Stops both indicators whatever the request kind, and lowers pageOffset by 30 only for
         * forward=false requests.
         */
        override fun onError(call: Call?, e: Exception?, id: Int) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!forward) pageOffset -= 30
        }

        /**
         * TypeToken subclasses keep the full generic type readable by Gson at runtime.
         */
        private inner class WallTwoRootType : TypeToken<HashMap<String, Any>>()

        private inner class WallTwoResType : TypeToken<HashMap<String, Any>>()

        private inner class WallTwoListType : TypeToken<ArrayList<HashMap<String, Any>>>()

        private inner class WallTwoRootMoreType : TypeToken<HashMap<String, Any>>()

        private inner class WallTwoResMoreType : TypeToken<HashMap<String, Any>>()

        private inner class WallTwoMoreListType : TypeToken<ArrayList<HashMap<String, Any>>>()
    }

    /**
     * 壁纸项目点击处理类
     */
    private class WallTwoPhotoClickListener(private val fragment: WallTwoFragment) : BaseBindingAdapter.ItemClickListener<Any> {
        /**
         * A non-map item throws ClassCastException; a map without "wp" passes the string "null" as
         * the url extra.
         */
        override fun onItemClick(view: View, pos: Int, item: Any?) {
            val data = item as HashMap<*, *>
            val intent =
                Intent(fragment.hostActivity, PhotoViewActivity::class.java)
            intent.putExtra("url", data["wp"].toString())
            fragment.startActivity(intent)
        }
    }
}
