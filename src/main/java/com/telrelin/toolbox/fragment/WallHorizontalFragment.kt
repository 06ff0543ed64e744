/*
 * Shows one wallpaper category as a two-column grid that pages through a remote listing 30 items
 * at a time, with pull-to-refresh and load-more. initView reads the category id from the fragment
 * arguments and fires the first request. loadWallpapers builds the GET request and hands the reply
 * to HorizontalResponseCallback. The callback's refresh flag decides whether the parsed page
 * replaces the wallpapers list and installs a new adapter, or is appended and announced as an
 * inserted range. The skip field, the wallpapers list and the RecyclerView adapter are shared
 * between the swipe listeners and the callback, so each load-more offset comes from the current
 * wallpapers size.
 */
package com.telrelin.toolbox.fragment

import adapter.ItemListAdapter
import app.adapter2.ThumbResizeWallAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import okhttp3.Call
import app.adapter.BaseBindingAdapter

class WallHorizontalFragment : BaseFragment<FragmentWallTwoBinding>() {
    // 壁纸集合
    var wallpapers = ArrayList<HashMap<String, Any>>()

    // 新加载的壁纸集合
    var newWallpapers = ArrayList<HashMap<String, Any>>()

    // 跳过数
    var skip = 0

    // 分类ID
    var categoryId: String? = null

    /**
     * Left empty: the first request is issued from initView instead, after the category id has
     * been read from the arguments.
     */
    override fun loadData() {

    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {
        with(viewBinding) {
            // 底部留出系统栏的空间
            ViewCompat.setOnApplyWindowInsetsListener(rv) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding is replaced with the system-bar inset, so the last grid
                // row can scroll clear of the bars; the other three sides keep their layout
                // values.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
                // The insets are returned unconsumed, so other listeners and child views still
                // receive them.
                insets
            }

            // This adapter is bound to the still-empty list; the first refresh response replaces
            // it with ThumbResizeWallAdapter.
            rv.adapter = ItemListAdapter(wallpapers, false)
            rv.setItemViewCacheSize(30)

            // 网格布局
            rv.layoutManager = GridLayoutManager(hostActivity, 2)

            // Without arguments no request is made and neither swipe listener is registered. The
            // arguments must carry an "id" string, because categoryId is dereferenced with !! on
            // every load.
            if (arguments != null) {
                categoryId = arguments!!.getString("id")
                loadWallpapers(skip, categoryId!!, true)

                // 刷新和加载更多
                srl.setOnRefreshListener {
                    // A refresh starts again from the first page.
                    skip = 0
                    // Passing true makes the callback replace the list and the adapter rather than
                    // append to them.
                    loadWallpapers(skip, categoryId!!, true)
                }
                srl.setOnLoadMoreListener {
                    // The field is set to the number of items already loaded before the call.
                    skip = wallpapers.size
                    // For example, with one 30-item page loaded the request asks for skip=30, and
                    // the callback appends the next page.
                    loadWallpapers(skip, categoryId!!, false)
                }
            }
        }
    }

    /**
     * 加载壁纸
     * @param skip 跳过的集合数量
     * @param id 类型ID
     * @param refresh 是否为刷新，否则为加载更多
     */
    fun loadWallpapers(skip: Int, id: String, refresh: Boolean) {
        // The skip parameter shadows the field. The result arrives only through the callback,
        // which also stops the swipe indicators.
        GetRequestBuilder()
            .url("http://service.picasso.adesk.com/v1/wallpaper/category/$id/wallpaper?limit=30&adult=false&skip=$skip&order=new")
            .addHeader("User-Agent", "picasso,323,oppo")
            .build()
            .execute(HorizontalResponseCallback(refresh))
    }

    /**
     * Inner so it can reach binding and the fragment's lists. Each request gets its own instance,
     * and its refresh flag is the only thing that tells the two reply paths apart.
     */
    @Suppress("UNCHECKED_CAST")
    inner class HorizontalResponseCallback(val refresh: Boolean) : StringNetworkRequest() {
        /**
         * Stops both indicators regardless of the refresh flag, so neither spinner stays visible
         * after a failed request.
         */
        override fun onError(call: Call?, e: Exception?, i: Int) {
            with(binding) {
                srl.finishRefresh()
                srl.finishLoadMore()
            }
        }

        override fun onResponse(o: Any?, i: Int) {
            o as String
            // Each branch stops its indicator before parsing, so a malformed body still ends the
            // spinner. Parsing takes three steps: res and then res.wallpaper are written back to
            // JSON, so Gson can decode each level into the declared map or list type.
            if (refresh) {
                with(binding) {
                    srl.finishRefresh()
                }
                try {
                    // 获取根数据
                    val map: HashMap<String, Any>? = GsonFactory.getSingletonGson().fromJson(
                        o,
                        object :
                            TypeToken<HashMap<String, Any>>() {}.type
                    )

                    // 获取根结果集
                    val map2 = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(map!!["res"]),
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    ) as HashMap<*, *>

                    // 获取壁纸列表
                    val list = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(map2["wallpaper"]),
                        object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    ) as ArrayList<HashMap<String, Any>>
                    // Replaces the list object rather than clearing it, so the adapter created
                    // below wraps this new list.
                    wallpapers = list

                    // 加入数据
                    with(binding) {
                        // 开启动画效果
                        TransitionManager.beginDelayedTransition(
                            rv,
                            AutoTransition()
                        )
                        // 设置适配器
                        rv.adapter = ThumbResizeWallAdapter(wallpapers as ArrayList<HashMap<String, Any?>>).apply {
                            itemClickListener = PhotoClickListener(this@WallHorizontalFragment)
                        }
                    }
                } catch (e: Exception) {
                    // Parse and cast failures are only logged, and the previous adapter stays in
                    // place.
                    e.printStackTrace()
                }
            } else {
                with(binding) {
                    srl.finishLoadMore()
                }
                try {
                    // 获取根数据
                    val map: HashMap<String, Any>? = GsonFactory.getSingletonGson().fromJson(
                        o,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )

                    // 获取根结果集
                    val map2 = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(map!!["res"]),
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    ) as HashMap<*, *>

                    // 获取壁纸列表
                    val list = GsonFactory.getSingletonGson().fromJson<Any>(
                        GsonFactory.getSingletonGson().toJson(map2["wallpaper"]),
                        object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    ) as ArrayList<HashMap<String, Any>>
                    newWallpapers = list

                    // 加入数据
                    wallpapers.addAll(newWallpapers)
                    // 更新适配器
                    with(binding) {
                        // The inserted range starts at the old size. With 30 items present and 30
                        // new ones, wallpapers grows to 60 and positions 30 to 59 are announced.
                        rv.adapter!!.notifyItemRangeInserted(
                            (wallpapers.size - newWallpapers.size),
                            newWallpapers.size
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 点击跳转
        inner class PhotoClickListener(private val fragment: WallHorizontalFragment) :
            BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, viewType: Int, item: Any?) {
                // Items are the maps parsed from the JSON reply. The value under wp is passed to
                // PhotoViewActivity as the url extra.
                val map = item as HashMap<*, *>

                // 跳转图片展示界面
                val intent = Intent(fragment.hostActivity, PhotoViewActivity::class.java)
                intent.putExtra("url", map["wp"].toString())
                fragment.startActivity(intent)
            }
        }
    }

    // 获取Activity
    val hostActivity: FragmentActivity
        get() = requireActivity()
}
