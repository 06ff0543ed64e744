/*
 * Shows the avatars of one category in a three-column grid and pages through the server's list by
 * offset. initContent wires the grid, item clicks and the refresh and load-more listeners, then
 * loads the first page. loadProfiles forwards to loadData, and its callback either replaces or
 * extends the avatars list that the adapter displays. page holds the offset. After a failed
 * load-more, the callback takes 30 off it.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch3.ListenerAdapter
import app.dispatch3.MultiDispatcher
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.adapter.ProfileTwoAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.base.BaseAdapter
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import okhttp3.Call

/**
 * The avatars of one category, 30 per request, opened from the avatar categories with the
 * extras "title" and "id". Refresh is MultiDispatcher kind 17 and load-more ListenerAdapter
 * kind 17; both page by offset.
 */
class ProfileDetailActivity : BaseActivity<ActivityProfileDetailBinding>() {

    /** The skip offset of the last request: 0, 30, 60, ... */
    var page = 0
    /** The category id from the "id" extra. */
    var keyword: String? = null

    /**
     * Has no storage of its own: reads and writes go straight to page.
     */
    var offset: Int
        get() = page
        set(value) {
            page = value
        }

    /**
     * Also an alias: reads and writes go straight to keyword.
     */
    var profileId: String?
        get() = keyword
        set(value) {
            keyword = value
        }

    /**
     * Changed only in place, by loadData, and every change is followed by the matching adapter
     * notify call.
     */
    val avatars = ArrayList<HashMap<String, Any>>()
    val adapter = ProfileTwoAdapter(avatars)

    override fun initContent() {
        // The insets listener goes on the grid itself rather than on a wrapping layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ActivityCallbackHub(4, this))
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(GenerateClickListener(this, 19))
        keyword = intent.getStringExtra("id")
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<HashMap<String, Any>> {
            override fun onItemClick(v: View, item: HashMap<String, Any>, position: Int) {
                // The tapped avatar's "thumb" value is passed to PhotoViewActivity as the "url"
                // extra.
                startActivity(Intent(context, PhotoViewActivity::class.java).putExtra("url", item["thumb"].toString()))
            }
        })
        binding.srl.setOnRefreshListener(MultiDispatcher(17, this))
        binding.srl.setOnLoadMoreListener(ListenerAdapter(17, this))
        // The first page is requested with skip 0 as a refresh, so the grid is replaced rather
        // than appended to.
        loadProfiles(0, keyword, true)
    }

    fun loadProfiles(skip: Int, categoryId: String?, isRefresh: Boolean) {
        loadData(skip, categoryId, isRefresh)
    }

    /**
     * Loads 30 avatars from [skip]. A refresh replaces the grid; otherwise they are appended.
     */
    fun loadData(skip: Int, categoryId: String?, isRefresh: Boolean) {
        // With skip 60, the query asks for the next 30 avatars, items 61 to 90, in newest-first
        // order.
        val url = "http://service.picasso.adesk.com/v1/avatar/category/" + categoryId +
            "/avatar?limit=30&adult=false&skip=" + skip + "&order=new"
        (GetRequestBuilder().url(url).addHeader("User-Agent", "picasso,323,oppo") as GetRequestBuilder).build()
            .execute(object : StringNetworkRequest() {
                override fun onResponse(response: Any?, id: Int) {
                    // The indicator for this kind of load is stopped before parsing, so it stops
                    // even when parsing throws.
                    if (isRefresh) binding.srl.finishRefresh() else binding.srl.finishLoadMore()
                    try {
                        val gson = GsonFactory.getSingletonGson()
                        // The answer is walked one level at a time. Each step writes the previous
                        // map's value back to JSON and parses it as the next type: root, then
                        // "res", then the "avatar" list.
                        val root: HashMap<String, Any> =
                            gson.fromJson(response as String, object : TypeToken<HashMap<String, Any>>() {}.type)
                        val res: HashMap<String, Any> =
                            gson.fromJson(gson.toJson(root["res"]), object : TypeToken<HashMap<String, Any>>() {}.type)
                        // When "avatar" is missing, toJson gives "null" and fromJson reads it back
                        // as null. The elvis operator then turns that into an empty page.
                        val found: ArrayList<HashMap<String, Any>> = gson.fromJson(
                            gson.toJson(res["avatar"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        ) ?: ArrayList()
                        // A refresh clears the list and reloads it, which needs the full
                        // notifyDataSetChanged.
                        if (isRefresh) {
                            avatars.clear()
                            avatars.addAll(found)
                            adapter.notifyDataSetChanged()
                        } else {
                            // The start index is taken before appending: with 30 shown and 30
                            // found, positions 30 to 59 are reported as inserted.
                            val start = avatars.size
                            avatars.addAll(found)
                            adapter.notifyItemRangeInserted(start, found.size)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only a failed load-more changes page, for example from 60 to 30. A
                        // failed refresh leaves page as it was.
                        if (!isRefresh) page -= 30
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Both indicators are stopped whatever the kind of load, and the list is left
                    // untouched on a network error.
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    if (!isRefresh) page -= 30
                }
            })
    }
}
