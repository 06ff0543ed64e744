/*
 * Shows a two-column grid of illustration collections fetched page by page, with pull to refresh
 * and load more. loadPage sends a GET for one page of 24 and hands the body to PageCallback. On
 * refresh the callback replaces comics and installs a new BindingItemAdapter; on load more it
 * appends to comics and notifies the existing adapter. The page field is shared with the refresh
 * layout listeners: it is reset to 1 on refresh, raised before each load more, and lowered again
 * when that load fails so the next attempt asks for the same page. Tapping an item opens
 * AnimeAtlasDetailActivity with its title, date and id.
 */
package com.telrelin.toolbox.activity

import adapter.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import app.adapter.BindingItemAdapter
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.util.ArrayList
import java.util.HashMap

class AnimeAtlasActivity : BaseActivity<ActivityProfileDetailBinding>() {

    var comics: ArrayList<HashMap<String, Any>> = arrayListOf()
    var pageItems: ArrayList<HashMap<String, Any>> = arrayListOf()
    var page = 1

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "动漫插画"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Gives the grid an adapter over the still empty comics list until the first page arrives.
        binding.rv.adapter = MultiTypeAdapter(comics, false)
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.layoutManager = GridLayoutManager(context, 2)

        // The first page is fetched as a refresh, so it goes through the replace path.
        loadPage(page, true)

        binding.srl.setOnRefreshListener {
            page = 1
            loadPage(page, true)
        }
        binding.srl.setOnLoadMoreListener {
            page += 1
            loadPage(page, false)
        }

    }

    fun loadPage(page: Int, refresh: Boolean) {
        (GetRequestBuilder()
            .url("https://www.loveanimer.com/comic/showcase/list?page=$page&pageSize=24&v=63") as GetRequestBuilder)
            .build().execute(PageCallback(refresh))
    }

    inner class PageCallback(val refresh: Boolean) : StringNetworkRequest() {

        override fun onResponse(obj: Any, i: Int) {
            val response = obj as String
            val activity = this@AnimeAtlasActivity
            // Refresh stops the spinner before parsing, so it ends even when the body is
            // unreadable, and page keeps the value the caller set.
            if (refresh) {
                activity.binding.srl.finishRefresh()
                try {
                    val json2 = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        response,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )
                    val listJson2 = json2["data"]
                    // Round-trips the untyped data value through JSON to get a typed list of maps;
                    // a missing or non-list value throws and is caught below, leaving the previous
                    // grid in place.
                    activity.comics = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(listJson2),
                        object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    )!!
                    TransitionManager.beginDelayedTransition(activity.binding.rv, AutoTransition())
                    val adapter = BindingItemAdapter(1, activity.comics)
                    adapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                        override fun onItemClick(view: View, position: Int, item: Any?) {
                            val map = item as HashMap<String, Any>
                            val intent = Intent(activity.context, AnimeAtlasDetailActivity::class.java)
                            intent.putExtra("title", map["title"].toString())
                            intent.putExtra("date", map["date"].toString())
                            // Numbers in the parsed map need not be whole, so the id is cut to a
                            // long first: 123.0 becomes "123". A missing or non-numeric id is sent
                            // as an empty string.
                            intent.putExtra("id", (map["id"] as? Number)?.toLong()?.toString() ?: "")
                            activity.startActivity(intent)
                        }
                    }
                    activity.binding.rv.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            activity.binding.srl.finishLoadMore()
            try {
                val json = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                    response,
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                val listJson = json["data"]
                activity.pageItems = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                    GsonFactory.getSingletonGson().toJson(listJson),
                    object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                )!!
                activity.comics.addAll(activity.pageItems)
                // The new items occupy the tail: with 24 shown and 24 added, comics holds 48 and
                // the range starts at 48 - 24 = 24 with count 24.
                activity.binding.rv.adapter!!.notifyItemRangeInserted(
                    activity.comics.size - activity.pageItems.size, activity.pageItems.size
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Undoes the increment made by the load more listener, so the failed page is
                // requested again next time.
                activity.page -= 1
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            val activity = this@AnimeAtlasActivity
            activity.binding.srl.finishRefresh()
            activity.binding.srl.finishLoadMore()
            // Stops whichever spinner is running; only a failed load more rolls page back, because
            // refresh had already set it to 1.
            if (!refresh) activity.page -= 1
        }
    }

}
