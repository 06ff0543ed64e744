/*
 * Shows a three-column grid of wallpapers for one category, requested 30 per call with the
 * category id and skip offset placed in the URL. The first request is sent from initView as soon
 * as the "id" argument is read, with isFirst=true, and its branch replaces items and installs a
 * ThumbWallAdapter. Requests with isFirst=false append a page and notify the inserted range, and
 * pageOffset drops by 30 when such a page fails.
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
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch3.MultiDispatcher
import app.dispatch3.ListenerAdapter
import app.dispatch.SwitchCallback
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import app.adapter2.ThumbWallAdapter

/**
 * 竖直壁纸列表页Fragment。
 * 用于展示竖直壁纸的加载和显示，支持按分类加载和分页功能。
 */
class WallVerticalFragment : BaseFragment<FragmentWallTwoBinding>() {
    var categoryId: String? = null // 分类ID，用于请求特定分类的壁纸
    var pageOffset = 0 // 当前页码偏移量，初始为0，用于分页加载
    var items = ArrayList<HashMap<String, Any>>() // 当前页的壁纸列表
    var moreItems = ArrayList<HashMap<String, Any>>() // 更多页的壁纸列表，用于追加加载

    /**
     * Left empty because initView starts the first load once it has the category id from
     * arguments.
     */
    override fun loadData() {
    }

    /**
     * 初始化视图和适配器。
     * @param viewBinding 视图绑定对象，用于访问布局中的控件。
     * @param activity 关联的Activity。
     */
    override fun initView(viewBinding: ViewBinding, activity: FragmentActivity) {
        val view = viewBinding as FragmentWallTwoBinding
        val disp = SwitchCallback(14, this)
        ViewCompat.setOnApplyWindowInsetsListener(view.rv, disp)
        view.rv.setAdapter(ItemListAdapter(items, false))
        view.rv.setItemViewCacheSize(30)
        view.rv.setLayoutManager(GridLayoutManager(hostActivity, 3))
        // Without arguments the grid keeps the empty placeholder adapter: no request is sent and
        // neither swipe listener is installed.
        if (arguments == null) {
            return
        }
        // A bundle with no "id" string leaves categoryId null, so the !! on the next line throws
        // NullPointerException.
        categoryId = requireArguments().getString("id") // 从Bundle参数中获取分类ID
        // Sends the first page at the current pageOffset with isFirst=true, before the swipe
        // listeners below are attached.
        loadCategory(pageOffset, categoryId!!, true) // 加载第一页壁纸
        view.srl.setOnRefreshListener(MultiDispatcher(10, this))
        view.srl.setOnLoadMoreListener(ListenerAdapter(9, this))
    }

    /**
     * 获取宿主Activity。
     * @return 返回关联的 FragmentActivity 实例。
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * 加载指定分类的壁纸数据。
     * @param offset 页码偏移量，用于分页加载。
     * @param category 壁纸分类ID。
     * @param isFirst 是否为首次加载，用于区分初始化和追加加载。
     */
    fun loadCategory(offset: Int, category: String, isFirst: Boolean) {
        (GetRequestBuilder().url(
            "https://service.picasso.adesk.com/v1/vertical/category/" + category + "/vertical?limit=30&adult=false&skip=" + offset
                    + "&order=new"
        ).addHeader("User-Agent", "picasso,323,oppo") as GetRequestBuilder).build().execute(WallVerticalResponseCallback(isFirst))
    }

    /**
     * 响应数据的回调实现，处理网络请求结果。
     */
    inner class WallVerticalResponseCallback(private val isFirst: Boolean) : StringNetworkRequest() {

        /**
         * jsonData must be a non-null String; the cast is outside the try, so anything else throws
         * before either indicator stops.
         */
        override fun onResponse(jsonData: Any?, i: Int) {
            val responseData = jsonData as String
            if (isFirst) {
                binding.srl.finishRefresh()
                try {
                    // Parses the body into a map, re-serializes "res" and parses it again, then
                    // does the same with "vertical" as a list of maps; a missing entry ends in a
                    // null lookup or cast that the catch absorbs.
                    val root = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(responseData, WallVerticalRootType().type)
                    val res = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(GsonFactory.getSingletonGson().toJson(root["res"]), WallVerticalResType().type)
                    // The new list assigned here is the one the adapter below wraps and that later
                    // pages are appended to.
                    items = GsonFactory.getSingletonGson().fromJson<Any>(GsonFactory.getSingletonGson().toJson(res["vertical"]), WallVerticalListType().type) as ArrayList<HashMap<String, Any>>
                    TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                    val wallAdapter = ThumbWallAdapter(items as ArrayList<HashMap<String, Any?>>)
                    wallAdapter.onItemClickListener = WallVerticalPhotoClickListener(this@WallVerticalFragment)
                    binding.rv.setAdapter(wallAdapter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    val res = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        GsonFactory.getSingletonGson().toJson(
                            GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(responseData, WallVerticalRootMoreType().type)["res"]
                        ),
                        WallVerticalResMoreType().type
                    )
                    moreItems = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(res["vertical"]),
                        WallVerticalMoreListType().type
                    ) as ArrayList<HashMap<String, Any>>
                    // Example: with 60 rows loaded and a 30-row page, items grows to 90, and the
                    // adapter hears of 30 rows inserted at 90 - 30 = 60.
                    items.addAll(moreItems)
                    val adapter = binding.rv.getAdapter()!!
                    adapter.notifyItemRangeInserted(items.size - moreItems.size, moreItems.size)
                } catch (e: Exception) {
                    // A failed appended page lowers pageOffset by the 30-item page size; a failed
                    // first load leaves it alone.
                    pageOffset -= 30
                    e.printStackTrace()
                }
            }
        }

        /**
         * Stops both indicators regardless of request kind, and lowers pageOffset by 30 only when
         * isFirst is false.
         */
        override fun onError(call: Call?, e: Exception?, i: Int) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!isFirst) pageOffset -= 30
        }

        /**
         * These six tokens describe just two shapes: a map and a list of maps.
         */
        private inner class WallVerticalRootType : TypeToken<HashMap<String, Any>>()
        private inner class WallVerticalResType : TypeToken<HashMap<String, Any>>()
        private inner class WallVerticalListType : TypeToken<ArrayList<HashMap<String, Any>>>()
        private inner class WallVerticalRootMoreType : TypeToken<HashMap<String, Any>>()
        private inner class WallVerticalResMoreType : TypeToken<HashMap<String, Any>>()
        private inner class WallVerticalMoreListType : TypeToken<ArrayList<HashMap<String, Any>>>()
    }

    /**
     * 壁纸项点击事件的监听器实现类。
     */
    private class WallVerticalPhotoClickListener(private val fragment: WallVerticalFragment) : BaseBindingAdapter.ItemClickListener<Any> {
        /**
         * A non-map item throws ClassCastException; a missing "wp" key sends the string "null" as
         * the url.
         */
        override fun onItemClick(view: View, pos: Int, item: Any?) {
            val map = item as HashMap<*, *>
            val intent = Intent(fragment.hostActivity, PhotoViewActivity::class.java)
            intent.putExtra("url", map["wp"].toString()) // 传递壁纸URL
            fragment.startActivity(intent)
        }
    }
}
