/*
 * Searches short dramas and shows the results in a three-column grid with pull-to-refresh and
 * load-more. A search starts from the keyword extra or from the button: it stores keyword and
 * calls autoRefresh, and the refresh and load-more listeners are built through the dispatcher
 * classes. SearchCallback parses each reply. It either replaces the list with a new HistoryAdapter
 * or appends to results and notifies the current adapter.
 */
package com.telrelin.video.qmdj

import adapter.MultiTypeAdapter
import app.adapter2.HistoryAdapter
import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import app.dispatch3.MultiDispatcher
import app.dispatch2.EventDispatcher
import insets.InsetsListener
import utils.RequestHelper

class TorlebexSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Holds the rows shown after a refresh; the append path adds to this list and computes the
     * inserted range from its size.
     */
    var results = ArrayList<HashMap<String, Any>>()
    var moreResults = ArrayList<HashMap<String, Any>>()
    var keyword: String? = null

    private val gson = GsonFactory.getSingletonGson()
    /**
     * Page counter; startSearch sets it to 1, and SearchCallback decrements it when an append
     * fails.
     */
    var page = 1

    override fun initContent() {
        val intent = intent
        if (intent != null) {
            // A non-empty keyword extra starts a search at once, the way startSearch does, but
            // without resetting page.
            if (!intent.getStringExtra("keyword").isNullOrEmpty()) {
                binding.textInputEditText.setText(intent.getStringExtra("keyword"))
                keyword = intent.getStringExtra("keyword")!!
                binding.layout.visibility = View.INVISIBLE
                binding.srl.autoRefresh()
                try {
                    val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (context as Activity?)!!.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, InsetsListener(3, this))

        binding.toolbar.title = "短剧搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Placeholder adapter over the empty results; the first successful refresh replaces it
        // with a HistoryAdapter.
        binding.rv.adapter = MultiTypeAdapter(results, false)
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = GridLayoutManager(context, 3)

        binding.srl.setOnRefreshListener(EventDispatcher(27, this@TorlebexSearchActivity))
        binding.srl.setOnLoadMoreListener(MultiDispatcher(27, this@TorlebexSearchActivity))

        binding.button.setOnClickListener { v: View -> startSearch(v) }
    }

    private fun startSearch(view: View) {
        page = 1
        binding.layout.visibility = View.INVISIBLE
        // trim with it <= ' ' strips spaces and all control characters from both ends.
        keyword = binding.textInputEditText!!.getText().toString().trim { it <= ' ' }
        binding.srl.autoRefresh()
        // currentFocus can be null when nothing has focus; the exception is caught, so only hiding
        // the keyboard is skipped and the refresh already started continues.
        try {
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (context as Activity?)!!.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When loadMore is true, the reply replaces the list and ends the refresh; when false, the
     * reply is appended and ends the load-more.
     */
    inner class SearchCallback(val loadMore: Boolean) :
        RequestHelper.ResultCallback<String> {

        override fun onSuccess(response: String?) {
            response as String
            // 为 true 时重新设置列表，否则追加到现有列表
            if (loadMore) {
                binding.srl.finishRefresh()
                try {
                    // Parsing runs in stages: the reply becomes a map, its data entry is
                    // re-serialized and parsed as a map, and that map's list entry becomes the
                    // rows, so {"data":{"list":[...]}} yields the array items.
                    val map = gson.fromJson<Any>(response, ResponseMapTypeToken().type) as HashMap<String, Any>
                    val dataMap = gson.fromJson<Any>(
                        gson.toJson(map["data"]),
                        DataMapTypeToken().type
                    ) as HashMap<String, Any>
                    results =
                        gson.fromJson<Any>(
                            gson.toJson(
                                dataMap["list"]
                            ), SearchListTypeToken().type
                        ) as ArrayList<HashMap<String, Any>>

                    val searchAdapter = HistoryAdapter(results as ArrayList<Any>)

                    searchAdapter.itemClickListener =
                        SearchItemClickListener(this@TorlebexSearchActivity)

                    binding.rv.adapter = searchAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.srl.finishLoadMore()

                try {
                    val map = gson.fromJson<Any>(response, FirstResponseMapTypeToken().type) as HashMap<String, Any>
                    val dataMap = gson.fromJson<Any>(
                        gson.toJson(map["data"]),
                        SecondDataMapTypeToken().type
                    ) as HashMap<String, Any>
                    moreResults =
                        gson.fromJson<Any>(
                            gson.toJson(
                                dataMap["list"]
                            ), MoreSearchListTypeToken().type
                        ) as ArrayList<HashMap<String, Any>>

                    // For example, 18 rows plus 18 new ones gives a size of 36, so the insertion
                    // starts at 36 - 18 = 18 with a count of 18.
                    results.addAll(moreResults)

                    binding.rv.adapter!!.notifyItemRangeInserted(
                        results.size - moreResults.size,
                        moreResults.size
                    )
                } catch (e: Exception) {
                    // Only the append path decrements page, both here on a parse failure and in
                    // onError.
                    page--
                    e.printStackTrace()
                }
            }
        }

        /**
         * Finishes both indicators whatever the mode; the list is left unchanged.
         */
        override fun onError(str: String) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!loadMore) page--
        }
    }
}
