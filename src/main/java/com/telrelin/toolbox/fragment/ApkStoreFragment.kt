/*
 * Shows a paged list of apps for one category, fetched from a remote JSON endpoint.
 * Pull-to-refresh replaces the list and load-more appends to it. initView reads the category id
 * and wires the refresh layout, and loadData makes the first fetch. Every fetch reports through
 * ListCallback, which parses the body with Gson and updates the RecyclerView. startIndex is the
 * paging offset shared by the listeners, which advance it, and the callback, which rolls it back
 * when a load-more fails.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.toolbox.activity.ApkDetailActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.adapter2.AppMapAdapter
import okhttp3.Call
import java.lang.reflect.Type

class ApkStoreFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Set from the "id" argument in initView; loadData and both listeners force-unwrap it.
     */
    var categoryId: String? = null

    /**
     * Parsed app maps shown by the list. A refresh replaces the reference, while a load-more
     * appends to it in place before announcing the inserted range.
     */
    private var apps: ArrayList<HashMap<String, Any>> = ArrayList()

    /**
     * 最新的数据
     */
    private var newApps: ArrayList<HashMap<String, Any>> = ArrayList()


    /**
     * 起始下标
     */
    var startIndex = 0

    val hostActivity: FragmentActivity
        get() = requireActivity()


    override fun initView(binding: FragmentWallTwoBinding, activity: FragmentActivity) {
        //适配底部导航栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads the list's bottom by the navigation bar height so the last rows are not drawn
            // under it, and returns the insets unconsumed.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBars.bottom)
            insets
        }

        //创建adapter
        val adapter = MultiTypeAdapter(apps, false)
        binding.rv.adapter = adapter
        // Keeps up to 200 off-screen item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(200)

        //设置布局管理器
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 1)


        if (arguments != null) {
            // The id and both listeners are set only when arguments exist, and loadData needs
            // categoryId to be non-null.
            categoryId = arguments!!.getString("id")


            //设置下拉刷新
            binding.srl.setOnRefreshListener {
                // A refresh always restarts from offset 0.
                startIndex = 0
                fetchApps(startIndex, categoryId!!, true)
            }

            //设置上拉加载更多
            binding.srl.setOnLoadMoreListener {
                // Pages hold 20 items, so the offset moves 0 → 20 → 40. A failed load-more
                // subtracts the 20 again.
                startIndex += 20
                fetchApps(startIndex, categoryId!!, false)
            }
        }
    }

    override fun loadData() {
        fetchApps(startIndex, categoryId!!, true)
    }


    /**
     * Sends a GET with cat_id and start filled in and a fixed count of 20. The callback records
     * whether this request is a refresh.
     */
    fun fetchApps(start: Int, categoryId: String, refresh: Boolean) {
        (GetRequestBuilder()
            .url("https://tools.huluxia.com/game/tool/list/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.3.0.9&versioncode=20141506&market_id=floor_web&_key=&device_code=%5Bd%5D00000000-0000-0000-0000-000000000000&phone_brand_type=UN&cat_id=$categoryId&type_id=1&order_type=1&start=$start&count=20") as GetRequestBuilder)
            .build()
            .execute(ListCallback(refresh))
    }


    private inner class ListCallback(private val refresh: Boolean) : StringNetworkRequest() {
        override fun onError(call: Call?, e: Exception?, id: Int) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // Stops both indicators whichever action was running. Only a load-more undoes its
            // offset step, since a refresh always starts at 0.
            if (!refresh) startIndex -= 20
        }

        override fun onResponse(response: Any?, id: Int) {
            val json = response as String

            if (refresh) {
                //完成刷新
                binding.srl.finishRefresh()

                try {
                    //Map的类型
                    val mapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type
                    // The body is first read as a generic map. Its "app_list" value is then
                    // serialized back to JSON and parsed again as a list of maps.
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(json, mapType)
                    //获取list
                    val appListType: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    val appList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map["app_list"]),
                        appListType
                    )

                    apps = appList

                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())

                    // Each refresh builds a new adapter, which replaces the MultiTypeAdapter set
                    // in initView.
                    val adapter = AppMapAdapter(apps as ArrayList<Any>)
                    adapter.itemClickListener = AppItemClickListener(this@ApkStoreFragment)
                    binding.rv.adapter = adapter

                } catch (e: Exception) {
                    // A parse failure on refresh is only logged, and the previous list stays
                    // shown.
                    e.printStackTrace()
                }

            } else {
                //完成上拉加载
                binding.srl.finishLoadMore()


                try {
                    //Map的类型
                    val mapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(json, mapType)
                    //获取list
                    val appListType: Type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    val newAppList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map["app_list"]),
                        appListType
                    )

                    newApps = newAppList

                    apps!!.addAll(newApps)
                    // Example: 20 rows are shown and 20 more arrive. After addAll the size is 40,
                    // so rows 20–39 are announced to the attached adapter.
                    binding.rv.adapter!!.notifyItemRangeInserted(apps!!.size - newApps.size, newApps.size)

                } catch (e: Exception) {
                    // A failed load-more parse rolls the offset back, so the next attempt requests
                    // the same page.
                    startIndex -= 20
                    e.printStackTrace()
                }
            }
        }
    }

    private class AppItemClickListener(private val fragment: ApkStoreFragment) : BaseBindingAdapter.ItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, item: Any?) {
            // A numeric id such as 123.0 is sent as "123"; any other value is sent through
            // toString.
            val app = item as HashMap<String, Any>
            val appId = app["appid"]
            //数字类型的id去掉小数部分
            fragment.startActivity(
                Intent(fragment.hostActivity, ApkDetailActivity::class.java).putExtra(
                    "id",
                    (appId as? Number)?.toLong()?.toString() ?: appId.toString()
                )
            )
        }
    }

}
