/*
 * Searches dramas by keyword and shows the hits in a three-column grid with pull-to-refresh and
 * load-more. search is the request path for both modes: it posts the keyword and page parameters
 * through HemaShortDrama and answers with a SearchCallback. A refresh replaces results and
 * installs a new, clickable adapter over that list. Load-more appends to the same list and
 * notifies only the inserted range. A keyword extra pre-fills the field and starts a refresh
 * immediately.
 */
package com.telrelin.video.hmdj

import android.view.View
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.ViewUtils
import app.dispatch2.EventDispatcher
import app.dispatch3.MultiDispatcher
import com.telrelin.video.hmdj.utils.HemaShortDrama
import adapter.MultiTypeAdapter
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.ButtonClickListener
import com.telrelin.toolbox.activity.CallbackDispatcher
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class HemaSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {
    @JvmField
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Set here only from the intent; search receives its keyword as a parameter.
     */
    @JvmField
    var keyword: String? = null
    /**
     * Must stay the very list the current adapter was built on, because load-more appends to it
     * and then notifies that adapter.
     */
    @JvmField
    var results = ArrayList<HashMap<String, Any?>>()
    /**
     * Holds only the latest load-more page and is used to compute the insert range.
     */
    @JvmField
    var pageResults = ArrayList<HashMap<String, Any?>>()
    /**
     * Moved back by one whenever a load-more fails.
     */
    @JvmField
    var page = 1

    public override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rv,
            CallbackDispatcher(29, this)
        )
        binding.toolbar.setTitle("短剧搜索")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(15, this))
        // This first adapter has no click listener; taps open the player only after a successful
        // refresh replaces it.
        binding.rv.setAdapter(MultiTypeAdapter(results, false))
        // Keeps up to 300 off-screen item views cached for reuse.
        binding.rv.setItemViewCacheSize(300)
        binding.rv.setLayoutManager(GridLayoutManager(context, 3))
        binding.srl.setOnRefreshListener(EventDispatcher(26, this))
        binding.srl.setOnLoadMoreListener(MultiDispatcher(26, this))
        binding.button.setOnClickListener(ViewClickHandler(15, this))
        val intent = getIntent()
        if (intent != null) {
            val str = intent.getStringExtra("keyword")
            // A missing or empty keyword leaves the search form visible and sends nothing.
            if (str != null && !str.isEmpty()) {
                keyword = intent.getStringExtra("keyword")
                binding.textInputEditText.setText(keyword)
                binding.layout.setVisibility(View.INVISIBLE)
                // autoRefresh starts the refresh animation and fires the refresh listener, just as
                // a manual pull would.
                binding.srl.autoRefresh()
            }
        }
    }

    /**
     * With a null keyword, onError runs on a fresh callback: it finishes both spinners and, when
     * refresh is false, also moves page back by one.
     */
    fun search(finalPage: Int, keyword: String?, refresh: Boolean) {
        // Without a keyword (nothing searched yet) the pull just ends, and no request is sent.
        val searchKeyword = keyword ?: return SearchCallback(refresh).onError("")
        val callback: HemaShortDrama.ResultCallback<String> = SearchCallback(refresh)
        val map = HashMap<String?, Any?>()
        map.put("keyword", searchKeyword)
        ViewUtils.putPageParams(finalPage, map, "page", 15, "size")
        val url = "https://freevideo.zqqds.cn/free-video-portal/portal/1803"
        HemaShortDrama.post(url, map, callback)
    }

    inner class SearchCallback(private val refresh: Boolean) :
        HemaShortDrama.ResultCallback<String> {
        /**
         * Casting to a non-null String throws on a null body, and this cast sits outside both try
         * blocks.
         */
        public override fun onSuccess(json: String?) {
            val response = json as String
            var responseMap: Map<*, *>
            if (refresh) {
                // The spinner stops before parsing, so it also stops when parsing fails.
                binding.srl.finishRefresh()
                try {
                    responseMap =
                        gson.fromJson<Any>(
                            response,
                            SearchMapType().type
                        ) as HashMap<*, *>
                    // searchVos is serialized again and re-parsed as a list of maps. If the key is
                    // missing, the parse yields null, the cast throws and the failure toast is
                    // shown.
                    results =
                        gson.fromJson<Any>(
                            gson.toJson(responseMap.get("searchVos")), SearchListType().type
                        ) as ArrayList<HashMap<String, Any?>>

                    // A new adapter is built on the new results list, which keeps the shared-list
                    // rule in place for later load-more calls.
                    val adapter =
                        MultiTypeAdapter(7, results)
                    adapter.itemClickListener =
                        SearchResultClickListener(this@HemaSearchActivity)
                    binding.rv.setAdapter(adapter)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@HemaSearchActivity, "刷新失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    responseMap =
                        gson.fromJson<Any>(
                            response,
                            MoreSearchMapType().type
                        ) as HashMap<*, *>
                    pageResults =
                        gson.fromJson<Any>(
                            gson.toJson(responseMap.get("searchVos")),
                            MoreSearchListType().type
                        ) as ArrayList<HashMap<String, Any?>>

                    // Example: with 30 results and a 12-item page, the list grows to 42 and the
                    // insert is notified at positions 30 to 41.
                    results.addAll(pageResults)

                    val adapter = binding.rv.getAdapter()
                    Objects.requireNonNull(adapter)
                    adapter!!.notifyItemRangeInserted(
                        results.size - pageResults.size,
                        pageResults.size
                    )
                } catch (e: Exception) {
                    // A parse failure moves page back but shows no toast.
                    page--
                    e.printStackTrace()
                }
            }
        }

        public override fun onError(error: String) {
            // One callback type serves both modes, so both finish calls are made; only load-more
            // moves page back.
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!refresh) page--
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
