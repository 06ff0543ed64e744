/*
 * Shows a two-column list of Bing trending items, fetched once during setup. initContent wires the
 * insets, the toolbar and an empty adapter, then sends a GET request. Its callback either installs
 * a new adapter built from the parsed items or hides the loading view and shows a toast. Tapping
 * an item opens BrowserActivity with that item's url appended to the Bing host.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapter.MultiTypeAdapter
import app.adapter.BaseBindingAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import okhttp3.Call

class BingNewActivity : BaseActivity<ActivityRvLoadBinding>() {
    /**
     * Only ever replaced as a whole by onResponse; nothing appends to it.
     */
    private var newsList = ArrayList<HashMap<String, Any>>()

    override fun initContent() {
        // Keeps the list's own left, top and right padding and sets only the bottom to the system
        // bar inset, so the last items clear the navigation bar; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "Bing热搜"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Placeholder adapter so the RecyclerView has one until the response arrives.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any?>(), false)
        binding.rv.setItemViewCacheSize(100)
        binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Only the header and footer views are installed; no refresh or load-more listener is set
        // on this layout.
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))
        (GetRequestBuilder()
            .url("https://www.bing.com/hp/api/v1/carousel?&format=json&ecount=50&efirst=0&mkt=zh-cn") as GetRequestBuilder)
            .build().execute(object : StringNetworkRequest() {
                override fun onError(call: Call, exc: Exception, id: Int) {
                    binding.loadLayout.visibility = View.INVISIBLE
                    Toast.makeText(context, "Bing热搜加载失败，请下拉刷新重试", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(obj: Any, id: Int) {
                    try {
                        // Parses the body as a map, takes its data entry, turns it back into JSON
                        // and parses that as a list of maps. If data is absent, this parse yields
                        // null and !! throws into the catch below.
                        val dataList = GsonFactory.getSingletonGson()
                            .fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson()
                                .toJson(GsonFactory.getSingletonGson()
                                    .fromJson<HashMap<String, Any>>(obj as String, object :
                                        TypeToken<HashMap<String, Any>>() {}.type)["data"]),
                                    object : TypeToken<ArrayList<HashMap<String, Any>>>(){}.type)!!
                        // Only the first element's items are shown. An empty data array makes
                        // dataList[0] throw, which also ends in the catch.
                        newsList = GsonFactory.getSingletonGson()
                            .fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson()
                                .toJson(dataList[0]["items"])
                                , object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)!!

                        // Must run before the visibility and adapter changes so the transition can
                        // capture the starting state; ORDERING_TOGETHER animates both changes at
                        // once.
                        TransitionManager.beginDelayedTransition(binding.root,
                            AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                        binding.loadLayout.visibility = View.INVISIBLE
                        val adapter = MultiTypeAdapter(1, newsList, false)
                        adapter.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<Any> {
                            override fun onItemClick(view: View, position: Int, item: Any?) {
                                val news = item as HashMap<String, Any>
                                startActivity(Intent(context, BrowserActivity::class.java)
                                    .putExtra("url", "https://www.bing.com${news["url"]}"))
                            }
                        }
                        binding.rv.adapter = adapter
                    } catch (e: Exception) {
                        // A parse or cast failure leaves the placeholder adapter in place and
                        // shows the same message as a network error.
                        e.printStackTrace()
                        binding.loadLayout.visibility = View.INVISIBLE
                        Toast.makeText(context, "Bing热搜加载失败，请下拉刷新重试", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
}
