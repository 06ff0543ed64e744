/*
 * Shows Bing wallpapers in a vertical list with pull-to-refresh and paged loading of 20 per page.
 * Both gestures go through loadWallpapers, whose boolean chooses between replacing wallList under
 * a fresh adapter and appending one page to it. currentPage is shared state: a refresh resets it
 * to 1 and load-more raises it before the request. On the append path, a failure sets it back to
 * one below the requested page. Tapping an item opens PhotoViewActivity with the item's url
 * appended to the image host.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import app.adapter.BindingItemAdapter
import app.adapter.BaseBindingAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import okhttp3.Call

class BingWallActivity : BaseActivity<ActivityProfileDetailBinding>() {
    /**
     * A refresh assigns a new list here, and later pages are added to whichever list the field
     * holds at that time.
     */
    private var wallList = ArrayList<HashMap<String, Any>>()
    /**
     * Holds only the most recent page and is used to compute the inserted range.
     */
    private var pendingList = ArrayList<HashMap<String, Any>>()
    var currentPage = 1

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "必应壁纸"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Shows the empty wallList until the first response installs a BindingItemAdapter.
        binding.rv.adapter = MultiTypeAdapter(wallList, false)
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.layoutManager = LinearLayoutManager(context)
        // The first load takes the refresh path, so its response replaces this adapter.
        loadWallpapers(currentPage, true)
        binding.srl.setOnRefreshListener {
            currentPage = 1
            loadWallpapers(currentPage, true)
        }
        binding.srl.setOnLoadMoreListener {
            // The page number is raised before the request is sent. onError puts it back.
            loadWallpapers(++currentPage, false)
        }
    }

    // loadMore is true for a refresh (list replaced) and false for loading the next page (list appended)
    fun loadWallpapers(page: Int, loadMore: Boolean) {
        (GetRequestBuilder().url("https://uapi.woobx.cn/app/bing-wallpaper?page=$page&size=20") as GetRequestBuilder)
            .build().execute(object : StringNetworkRequest() {
                override fun onError(call: Call, exc: Exception, id: Int) {
                    // Ends whichever indicator is active, because one error handler serves both
                    // refresh and load-more.
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    // Only an append rolls back. The value comes from the captured page, so a
                    // failed load of page 3 leaves currentPage at 2, whatever it held in the
                    // meantime.
                    if (!loadMore) currentPage = page - 1
                }

                override fun onResponse(obj: Any, id: Int) {
                    val json = obj as String
                    if (loadMore) {
                        binding.srl.finishRefresh()
                        try {
                            // Unwraps the body's data object by serializing it again and parsing
                            // it as a map; its list entry is then parsed the same way into a list
                            // of maps.
                            val data = GsonFactory.getSingletonGson()
                                .fromJson<HashMap<String, Any>>(GsonFactory.getSingletonGson()
                                    .toJson(
                                        GsonFactory.getSingletonGson()
                                            .fromJson<HashMap<String, Any>>(json, object :
                                                TypeToken<HashMap<String, Any>>() {}.type)["data"]),
                                    object : TypeToken<HashMap<String, Any>>(){}.type)
                            wallList = GsonFactory.getSingletonGson()
                                .fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson()
                                    .toJson(data["list"]),
                                    object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)!!
                            // Started before the adapter swap so that the swap is animated.
                            TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                            val adapter = BindingItemAdapter(2, wallList)
                            adapter.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<Any> {
                                override fun onItemClick(view: View, position: Int, item: Any?) {
                                    val wall = item as HashMap<String, Any>
                                    startActivity(Intent(context, PhotoViewActivity::class.java)
                                        .putExtra("url", "https://s.cn.bing.net${wall["url"]}"))
                                }
                            }
                            binding.rv.adapter = adapter
                        } catch (e: Exception) {
                            // On the refresh path a parse failure only prints the trace; the old
                            // list, the adapter and currentPage stay as they were.
                            e.printStackTrace()
                        }
                        // Stops the refresh path from falling through to the append handling
                        // below.
                        return
                    }

                    binding.srl.finishLoadMore()
                    try {
                        val data = GsonFactory.getSingletonGson()
                            .fromJson<HashMap<String, Any>>(GsonFactory.getSingletonGson()
                                .toJson(
                                    GsonFactory.getSingletonGson()
                                        .fromJson<HashMap<String, Any>>(json, object :
                                            TypeToken<HashMap<String, Any>>() {}.type)["data"]),
                                object : TypeToken<HashMap<String, Any>>(){}.type)
                        pendingList = GsonFactory.getSingletonGson()
                            .fromJson<ArrayList<HashMap<String, Any>>>(GsonFactory.getSingletonGson()
                                .toJson(data["list"]),
                                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)!!
                        // The insert starts at the old size: with 20 items shown and a page of 20,
                        // the range starts at 40 − 20 = 20 with a count of 20.
                        wallList.addAll(pendingList)
                        binding.rv.adapter!!.notifyItemRangeInserted(
                            wallList.size - pendingList.size, pendingList.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse failure rolls the page back the same way as a network error, so
                        // the next load-more asks for the same page again.
                        currentPage = page - 1
                    }
                }
            })
    }
}
