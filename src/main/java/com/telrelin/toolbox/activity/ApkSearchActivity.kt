/*
 * Searches an app catalogue by keyword and shows the hits in a one-column grid. searchApps builds
 * a GET URL from the keyword, a start offset and a fixed count of 20, and passes the response to a
 * new SearchCallback. That callback parses the "gameapps" array into maps and then either replaces
 * results with a fresh AppMapAdapter or appends a page to results and notifies the current
 * adapter. The refresh, load-more and button listeners are dispatcher objects given this activity,
 * and tapping a row opens ApkDetailActivity with that row's appid.
 */
package com.telrelin.toolbox.activity

import adapter.MultiTypeAdapter
import app.adapter2.AppMapAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import app.dispatch.ListenerDispatcher
import app.dispatch.MultiCallback
import app.dispatch.SwitchCallback
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.net.URLEncoder

/**
 * 软件搜索
 */
class ApkSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Rows on screen: a new list is assigned when a whole result set arrives, and it grows by one
     * page on each append.
     */
    var results: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * The last page appended, kept so its size can locate the inserted range.
     */
    var pageResults: ArrayList<HashMap<String, Any>> = ArrayList()
    var keyword: String? = null
    var page: Int = 1

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, SwitchCallback(28, this))
        binding.toolbar.title = "软件搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rv.setAdapter(MultiTypeAdapter(results, false))
        binding.rv.setItemViewCacheSize(300)
        binding.rv.setLayoutManager(GridLayoutManager(context, 1))
        binding.srl.setOnRefreshListener(MultiCallback(25, this))
        binding.srl.setOnLoadMoreListener(ListenerDispatcher(19, this))
        binding.button.setOnClickListener(app.click.ClickHandler(13, this))
    }

    /**
     * loadMore picks the branch in onResponse: true replaces the whole list and ends the refresh
     * indicator, false appends a page and ends the load-more indicator.
     */
    inner class SearchCallback(val loadMore: Boolean) : StringNetworkRequest() {
        override fun onError(call: Call, exc: Exception, id: Int) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // page loses 20, the count each request asks for, only when loadMore is false; with
            // true it is left unchanged.
            if (!loadMore) page -= 20
        }

        override fun onResponse(obj: String, id: Int) {
            if (loadMore) {
                binding.srl.finishRefresh()
                try {
                    val map: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(obj, object : TypeToken<HashMap<String, Any>>() {}.type)
                    // Gson returns "gameapps" as an untyped tree, so it is written back to JSON
                    // and parsed again with a TypeToken to get string-keyed maps; if the key is
                    // missing the parse gives null, !! throws and the catch below takes it.
                    results = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson().toJson(map.get("gameapps")), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)!!
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    val adapter = AppMapAdapter(results as ArrayList<Any>)
                    adapter.onItemClickListener = AppIdClickListener(this@ApkSearchActivity)
                    binding.rv.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    val map: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(obj, object : TypeToken<HashMap<String, Any>>() {}.type)
                    pageResults = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson().toJson(map.get("gameapps")), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)!!
                    results.addAll(pageResults)
                    // New rows follow the old ones: with 20 rows shown and a page of 20,
                    // results.size is 40 after addAll, so positions 20 to 39 are reported as
                    // inserted.
                    binding.rv.adapter!!.notifyItemRangeInserted(results.size - pageResults.size, pageResults.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A page that fails to parse also takes 20 off page, as onError does for this
                    // branch.
                    page -= 20
                }
            }
        }
    }

    fun searchApps(start: Int, keyword: String?, loadMore: Boolean) {
        binding.layout.setVisibility(View.INVISIBLE)

        val uuid = "YOUR_API_KEY"
        val devCode = "YOUR_DEVICE_CODE"
        // Parameters are appended in a fixed order, and the keyword is URL-encoded as UTF-8; a
        // null keyword becomes the text "null" through toString.
        val url = StringBuilder()
            .append("http://search.huluxia.com/game/search/ANDROID/4.1.5")
            .append("?platform=")
            .append(2)
            .append("&gkey=")
            .append("000000")
            .append("&app_version=")
            .append("4.2.1.6")
            .append("&versioncode=")
            .append(366)
            .append("&market_id=")
            .append("tool_web")
            .append("&_key=")
            .append(uuid)
            .append("&device_code=")
            .append("%5B")
            .append("d")
            .append("%5D")
            .append(devCode)
            .append("&phone_brand_type=")
            .append("OP")
            .append("&start=")
            .append(start)
            .append("&count=")
            .append(20)
            .append("&keyword=")
            .append(URLEncoder.encode(keyword.toString(), "UTF-8"))
            .toString()

        val call = (GetBuilder()
            .url(url) as GetBuilder)
            .build()
        // Each request gets its own SearchCallback carrying that request's loadMore flag, so every
        // response runs the branch chosen for it.
        call.execute(SearchCallback(loadMore))
    }

    private inner class AppIdClickListener(private val activity: ApkSearchActivity) : BaseBindingAdapter.ItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, o: Any?) {
            val map = o as HashMap<String, Any>
            val intent = Intent(activity.context, ApkDetailActivity::class.java)
            // Gson parses numbers in an untyped map as Double, so 12345.0 becomes Long 12345 and
            // then "12345"; any other value goes through toString.
            intent.putExtra("id", map.get("appid").let {
                (it as? Number)?.toLong()?.toString() ?: it.toString()
            })
            activity.startActivity(intent)
        }
    }

}
