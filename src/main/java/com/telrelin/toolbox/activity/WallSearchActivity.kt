/*
 * Searches wallpapers by keyword against a remote JSON service and shows thumbnails in a
 * three-column grid. The search button starts a fresh query at offset 0, and the swipe layout's
 * refresh and load-more events go to listeners built with this activity. SearchResponseCallback
 * parses each reply with Gson. On a refresh it replaces results and installs a new
 * ThumbWallAdapter; on load-more it appends the page to results and reports the inserted range to
 * the current adapter. Tapping a thumbnail opens a photo viewer with the item's wp value as its
 * url.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.ActivityCallbackHub

import adapter.MultiTypeAdapter
import android.content.Intent
import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.ThumbWallAdapter
import app.dispatch.ReaderHolder
import app.dispatch3.ListenerAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.util.ArrayList
import java.util.HashMap

class WallSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Holds the last submitted search text. It is null until the first search and is set only by
     * the search button.
     */
    var keyword: String? = null
    /**
     * Holds every row shown so far. It is replaced on a refresh, where it is handed to the new
     * adapter, and it grows on each load-more.
     */
    var results: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * Holds only the rows of the latest load-more page, which give the size of the inserted range.
     */
    var pageResults: ArrayList<HashMap<String, Any>> = ArrayList()
    var page: Int = 0
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding().rv, ActivityCallbackHub(13, this))
        binding().toolbar.title = "壁纸搜索"
        //填充为ActionBar
        setSupportActionBar(binding().toolbar)
        //返回键单击事件
        binding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        //适配器
        binding().rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        // Keeps up to 300 offscreen item views, trading memory for fewer rebinds while scrolling.
        binding().rv.setItemViewCacheSize(300)
        binding().rv.layoutManager = GridLayoutManager(context(), 3)

        binding().srl.setOnRefreshListener(ListenerAdapter(20, this))
        binding().srl.setOnLoadMoreListener(ReaderHolder(29, this))

        //搜索
        binding().button.setOnClickListener {
            // Null or empty input is ignored: no request is sent and keyword keeps its previous
            // value.
            if (!binding().textInputEditText.text.isNullOrEmpty()) {
                keyword = binding().textInputEditText.text.toString()
                requestSearch(0, keyword!!, true)
            }
        }

    }

    /**
     * skip is the result offset sent to the service with a page limit of 30. The keyword is
     * URI-encoded so that spaces and non-ASCII text survive in the path. isRefresh decides how the
     * reply is merged.
     */
    fun requestSearch(skip: Int, keyword: String, isRefresh: Boolean) {

        (GetRequestBuilder()
            .url(
                "http://so.picasso.adesk.com/v1/search/vertical/resource/${Uri.encode(keyword)}?limit=30&channel=nearme&adult=false&first=0&skip=${skip}&order=new"
            ) as GetRequestBuilder)
            .build()
            .execute(SearchResponseCallback(isRefresh))
    }

    /**
     * Both branches parse the reply the same way and differ only in how the rows are merged.
     */
    inner class SearchResponseCallback(private val isRefresh: Boolean) :
        StringNetworkRequest() {

        override fun onResponse(response: String, id: Int) {
            if (isRefresh) {
                // The spinner is stopped before parsing, so it stops even when parsing throws.
                binding().srl.finishRefresh()

                try {
                    // Parsing takes two round trips. The top-level map is read and its res entry
                    // is re-serialized and read again as a map; its vertical entry is then read as
                    // a list of maps. A missing entry ends in an exception that the catch prints,
                    // leaving results and the adapter unchanged. Numeric fields come back as
                    // Double.
                    val line =
                        gson.fromJson<HashMap<String, Any>>(
                            gson.toJson(
                                gson.fromJson<HashMap<String, Any>>(
                                    response,
                                    ResponseMapType().type
                                )["res"]
                            ),
                            ResponseBodyType().type
                        )

                    results =
                        gson.fromJson(
                            gson.toJson(line["vertical"]),
                            SearchResultListType().type
                        )
                    TransitionManager.beginDelayedTransition(binding().rv, AutoTransition())
                    // A new adapter on each refresh resets the grid to the new rows; the cast only
                    // changes the declared value type.
                    binding().rv.adapter = ThumbWallAdapter(results as ArrayList<HashMap<String, Any?>>).apply {
                        itemClickListener = WallItemClickListener()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The load-more spinner is also stopped first, for the same reason.
                binding().srl.finishLoadMore()
                try {
                    val line =
                        gson.fromJson<HashMap<String, Any>>(
                            gson.toJson(
                                gson.fromJson<HashMap<String, Any>>(
                                    response,
                                    MoreResponseMapType().type
                                )["res"]
                            ),
                            MoreResponseBodyType().type
                        )

                    pageResults =
                        gson.fromJson(
                            gson.toJson(line["vertical"]),
                            MoreResultListType().type
                        )
                    // The start index is derived after appending. For example, 30 existing rows
                    // plus a 30-row page report positions 30 to 59 as inserted, so earlier rows
                    // stay in place.
                    results.addAll(pageResults)
                    binding().rv.adapter!!.notifyItemRangeInserted(
                        results.size - pageResults.size,
                        pageResults.size
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A failed request stops both spinners whatever isRefresh was, and leaves the rows
         * untouched.
         */
        override fun onError(call: Call, e: Exception, id: Int) {
            binding().srl.finishRefresh()
            binding().srl.finishLoadMore()
        }

    }

    inner class WallItemClickListener : BaseBindingAdapter.OnItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, item: Any?) {
            // A missing wp key is stringified, so the viewer receives the text "null".
            val data = item as HashMap<String, Any>
            val intent = Intent(context(), PhotoViewActivity::class.java)
            intent.putExtra("url", data["wp"].toString())
            startActivity(intent)
        }
    }

    /**
     * Each TypeToken subclass captures the full generic type at runtime, so Gson builds HashMap
     * and ArrayList of HashMap instead of its default LinkedTreeMap.
     */
    private class ResponseMapType : TypeToken<HashMap<String, Any>>()
    private class ResponseBodyType : TypeToken<HashMap<String, Any>>()
    private class MoreResponseMapType : TypeToken<HashMap<String, Any>>()
    private class MoreResponseBodyType : TypeToken<HashMap<String, Any>>()

    private class SearchResultListType :
        TypeToken<ArrayList<HashMap<String, Any>>>()

    private class MoreResultListType :
        TypeToken<ArrayList<HashMap<String, Any>>>()
}
