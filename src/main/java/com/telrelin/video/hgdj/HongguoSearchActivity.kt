/*
 * Runs a short-drama search screen with a three-column result grid, pull-to-refresh and load-more.
 * initContent sets up the toolbar, list and listeners; when the Intent carries a non-empty
 * "keyword" it fills the input and starts a refresh at once. requestSearch passes the keyword and
 * page to a shared, lazily created HongGuoShortDrama, along with a SearchCallback that records
 * whether the request was a refresh. A successful refresh parses the JSON into a new results list
 * behind a new HistoryAdapter, while a successful load-more appends to results and notifies only
 * the added range. Every reply ends the pull indicator, and a failed load-more moves page back by
 * one.
 */
package com.telrelin.video.hgdj

import adapter.MultiTypeAdapter
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch3.MultiDispatcher
import app.dispatch2.EventDispatcher
import app.adapter2.HistoryAdapter
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.ButtonClickListener
import com.telrelin.toolbox.activity.CallbackDispatcher
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding

class HongguoSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Stays null when the screen opens without a keyword; requestSearch then sends nothing.
     */
    var keyword: String? = null
    /**
     * One Gson serves both to parse replies and to turn nested values back into JSON for typed
     * re-parsing.
     */
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Rows of the grid: a refresh replaces this reference with a new list, while load-more appends
     * to the existing one.
     */
    var results = arrayListOf<HashMap<String, Any?>>()
    /**
     * Holds only the most recently loaded page, so its size gives the range to notify.
     */
    var newResults = arrayListOf<HashMap<String, Any?>>()
    /**
     * A load-more that fails, whether through an error or an unparsable reply, moves this back by
     * one.
     */
    var page = 1

    companion object {
        /**
         * VideoItemClickListener uses this to take the first entry of an item's video_data.
         */
        const val FIRST_INDEX = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, CallbackDispatcher(26, this))
        binding.toolbar.title = "短剧搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(13, this))

        // Placeholder adapter over the empty results; the first successful refresh replaces it
        // with a HistoryAdapter.
        binding.rv.adapter = MultiTypeAdapter(results, false)
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.srl.setOnRefreshListener(EventDispatcher(25, this))
        binding.srl.setOnLoadMoreListener(MultiDispatcher(23, this))

        binding.button.setOnClickListener(ViewClickHandler(12, this))

        val intent = intent
        // A null or empty extra leaves keyword null and the screen idle until the user acts.
        if (intent.getStringExtra("keyword").isNullOrEmpty()) {
            return
        }
        keyword = intent.getStringExtra("keyword")
        binding.textInputEditText.setText(keyword)
        binding.layout.visibility = View.INVISIBLE
        // Starts a refresh as if the user had pulled down, so the search runs at once.
        binding.srl.autoRefresh()
    }

    /**
     * Queues one search request for the given page. Without a keyword (nothing searched yet) the
     * pull just ends, and no request is sent.
     */
    fun requestSearch(page: Int, keyword: String?, refresh: Boolean) {
        // lazily create the shared request manager
        if (HongGuoShortDrama.instance == null) {
            // Double-checked so that only one HongGuoShortDrama is created even when several threads
            // get here together.
            synchronized(HongGuoShortDrama::class.java) {
                // The check is repeated inside the lock because another thread may have created
                // the instance while this one waited.
                if (HongGuoShortDrama.instance == null) {
                    HongGuoShortDrama.instance = HongGuoShortDrama(this)
                }
            }
        }
        val manager = HongGuoShortDrama.instance!!
        // With a null keyword, the elvis branch calls onError on a fresh callback and returns its
        // result; for a load-more that also moves page back by one.
        manager.searchDramasAsync(keyword ?: return SearchCallback(refresh).onError(""), page, SearchCallback(refresh))
    }

    /**
     * The refresh flag decides whether a reply replaces the list or extends it.
     */
    inner class SearchCallback(val refresh: Boolean) :
        HongGuoShortDrama.RequestCallback<String> {

        override fun onSuccess(result: Any?) {
            val json = result as String
            if (refresh) {
                //下拉刷新
                binding.srl.finishRefresh()
                try {
                    // Any parse or shape failure below is caught, logged and shown to the user,
                    // and the list stays as it was.
                    val response = gson.fromJson(json, ResponseMapTypeToken().type) as HashMap<String, Any>
                    // search_tabs arrives as a generic Gson value, so it is written back to JSON
                    // and parsed again as a list of maps.
                    val list = gson.fromJson(gson.toJson(response["search_tabs"]), TabsListTypeToken().type) as ArrayList<HashMap<String, Any>>
                    // Takes the second tab when there are two or more, otherwise the first: three
                    // tabs give index 1, one tab gives index 0, and an empty list throws and falls
                    // into the catch.
                    val information = list[if (list.size > 1) 1 else 0]
                    results = gson.fromJson(gson.toJson(information["data"]), ItemListTypeToken().type) as ArrayList<HashMap<String, Any?>>
                    // Animates the layout change that the adapter swap causes.
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    // Each refresh builds a new adapter over the new list, and taps open the
                    // player through VideoItemClickListener.
                    binding.rv.adapter = HistoryAdapter(4, results as ArrayList<Any>).apply {
                        clickListener = VideoItemClickListener(this@HongguoSearchActivity)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Toast.makeText(this@HongguoSearchActivity, "搜索失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                //上拉加载
                binding.srl.finishLoadMore()
                try {
                    val response = gson.fromJson(json, SearchMapTypeToken().type) as HashMap<String, Any>
                    val list = gson.fromJson(gson.toJson(response["search_tabs"]), TabsPageTypeToken().type) as ArrayList<HashMap<String, Any>>
                    // Uses the same tab choice as the refresh path, so later pages come from the
                    // same tab index.
                    val information = list[if (list.size > 1) 1 else 0]
                    newResults = gson.fromJson(gson.toJson(information["data"]), PageItemListTypeToken().type) as ArrayList<HashMap<String, Any?>>
                    results.addAll(newResults)
                    // The range starts at the old size: with 30 rows and 15 new ones, results
                    // holds 45, and the 15 rows from position 30 are notified; this matches only
                    // if the adapter shows this same list.
                    binding.rv.adapter!!.notifyItemRangeInserted(results.size - newResults.size, newResults.size)
                } catch (exception: Exception) {
                    page--
                    exception.printStackTrace()
                    Toast.makeText(this@HongguoSearchActivity, "加载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Ends both indicators whatever kind of request failed, shows no toast, and moves page
         * back only for a load-more.
         */
        override fun onError(msg: String) {
            //刷新失败
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!refresh) page--
        }
    }
}
