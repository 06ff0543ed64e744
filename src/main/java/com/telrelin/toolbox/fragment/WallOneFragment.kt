/*
 * Loads the list of wallpaper categories once and shows it as a two-column grid; tapping a
 * category opens WallDetailActivity with that category's name and id. loadData sends the GET
 * request, and CategoryResponseCallback parses the reply, installs the layout manager and adapter
 * together, and attaches the click listener. There is no refresh or load-more, so this single
 * response is the only thing that fills the grid.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.WallDetailActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallOneBinding
import okhttp3.Call
import app.adapter.BaseBindingAdapter

class WallOneFragment : BaseFragment<FragmentWallOneBinding>() {

    /**
     * The reply is handled asynchronously by CategoryResponseCallback, and the grid stays empty
     * until it succeeds.
     */
    override fun loadData() {
        GetRequestBuilder()
            .url("http://service.picasso.adesk.com/v1/vertical/category")
            .build()
            .execute(CategoryResponseCallback())
    }

    override fun initView(viewBinding: FragmentWallOneBinding, activity: FragmentActivity) {
        with(viewBinding) {
            // 底部留出系统栏的空间
            ViewCompat.setOnApplyWindowInsetsListener(rv) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Sets only the bottom padding to the system-bar inset, keeping the grid's last
                // row above the bars.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
                insets
            }
        }
    }

    /**
     * Inner so it can use binding and hostActivity from the fragment.
     */
    inner class CategoryResponseCallback : StringNetworkRequest() {

        /**
         * A failed request leaves the RecyclerView without an adapter or layout manager, because
         * both are set only on success.
         */
        override fun onError(call: Call?, e: Exception?, i: Int) {

        }

        /**
         * The body is decoded level by level: the root object, then its res member written back to
         * JSON and parsed as a map, then res.category parsed as a list of maps, one map per
         * category.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onResponse(o: Any?, i: Int) {
            try {
                // 获取根数据
                val rootType: HashMap<String, Any>? = GsonFactory.getSingletonGson()
                    .fromJson(
                        o as String,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )

                // 根结果集
                val categoryResType: HashMap<String, Any>? =
                    GsonFactory.getSingletonGson()
                        .fromJson(
                            GsonFactory.getSingletonGson()
                                .toJson(rootType!!["res"]),
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        )

                // 壁纸分类列表
                val list =
                    GsonFactory.getSingletonGson()
                        .fromJson<Any>(
                            GsonFactory.getSingletonGson()
                                .toJson(categoryResType!!["category"]),
                            object :
                                TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        ) as ArrayList<HashMap<String, Any>>

                // The layout manager is set here rather than in initView, so the RecyclerView has
                // none until the first successful response.
                with(binding) {
                    // 开启动画效果
                    TransitionManager.beginDelayedTransition(
                        rv,
                        AutoTransition()
                    )

                    // 设置适配器
                    val categoryAdapter = MultiTypeAdapter(
                        4,
                        list as ArrayList<Any>
                    ).apply {
                        // Each response creates a new listener, which holds the fragment so it can
                        // start the detail activity.
                        itemClickListener = WallDetailClickListener(this@WallOneFragment)
                    }

                    // 网格布局
                    rv.layoutManager = GridLayoutManager(hostActivity, 2)

                    rv.adapter = categoryAdapter
                }
            } catch (e: NullPointerException) {
                // Only null-pointer and JSON syntax failures are caught and logged. A missing res
                // or category key shows up as a null-pointer failure through the !! dereferences.
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        // 点击跳转到详情
        inner class WallDetailClickListener(private val fragment: WallOneFragment) :
            BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, viewType: Int, item: Any?) {
                val map = item as HashMap<*, *>

                val intent = Intent(fragment.hostActivity, WallDetailActivity::class.java)
                // Both values are turned into strings with toString, whatever type Gson decoded
                // them as.
                intent.putExtra("title", map["name"].toString())
                intent.putExtra("id", map["id"].toString())
                fragment.startActivity(intent)
            }
        }
    }

    // 获取Activity
    val hostActivity: FragmentActivity
        get() = requireActivity()
}
