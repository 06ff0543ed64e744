/*
 * Searches recipes by keyword and pages through the results. The search button and pull-to-refresh
 * request page 1 and replace the list, while load-more bumps page and appends. SearchCallback
 * parses the data array from each response and updates results, lastPageResults, page and the
 * adapter on the activity. Tapping a result opens RecipeDetailActivity, and the heart button
 * toggles the item in FavoriteUtils.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import adapter.MultiTypeAdapter
import app.adapter2.RecipeAdapter
import app.adapter.BaseBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import okhttp3.Call
import app.support.FavoriteUtils
import java.net.URLEncoder

class RecipeSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Set only by the search button, so refresh and load-more reuse the last submitted keyword.
     */
    var keyword: String? = null
    /**
     * Rows of the current adapter; replaced on a first-page response and grown on each later page.
     */
    var results: ArrayList<HashMap<String, Any>> = ArrayList<HashMap<String, Any>>()
    var lastPageResults: ArrayList<HashMap<String, Any>> =
        ArrayList<HashMap<String, Any>>()
    /**
     * Page number of the latest request; load-more increments it before sending and failures step
     * it back.
     */
    var page = 1

    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rv
        ) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }

        binding.toolbar.setTitle("菜谱搜索")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }

        binding.rv.setAdapter(MultiTypeAdapter(results, false))
        // Caches up to 300 off-screen row views; the one-span grid shows a single column.
        binding.rv.setItemViewCacheSize(300)
        binding.rv.setLayoutManager(GridLayoutManager(getContext(), 1))

        binding.srl.setOnRefreshListener {
            page = 1
            searchRecipes(page, keyword, true)
        }
        binding.srl.setOnLoadMoreListener {
            // Incremented before the request; the callback decrements it if the page fails, so the
            // next load-more asks for the same page.
            page++
            searchRecipes(page, keyword, false)
        }

        binding.button.setOnClickListener { v: View? ->
            keyword = binding.textInputEditText.getText().toString().trim { it <= ' ' }
            if (keyword!!.isEmpty()) {
                MessageDialogUtil.tip("请输入搜索关键词", false)
                return@setOnClickListener
            }
            MessageDialogUtil.hideSoftInput(binding.textInputEditText)
            page = 1
            searchRecipes(page, keyword, true)
        }
    }

    /**
     * showEmpty true means a first-page load that replaces the list; false means an appended page.
     * The keyword is URL-encoded as UTF-8, so a space is sent as a plus sign.
     */
    fun searchRecipes(page: Int, keyword: String?, showEmpty: Boolean) {
        binding.layout.setVisibility(View.INVISIBLE)
        (GetRequestBuilder()
            .url("https://www.cookbooksoft.com/e/extend/api/index.php?m=cookbook&c=search&keyword=" + URLEncoder.encode(keyword.toString(), "UTF-8") + "&page=" + page + "&versition=3.3.2&appid=YOUR_APP_ID&key=YOUR_API_KEY&versionCode=30320") as GetRequestBuilder)
            .build()
            .execute(SearchCallback(this, showEmpty))
    }

    class SearchPageMapToken : TypeToken<HashMap<String, Any>>()

    class SearchCallback(private val activity: RecipeSearchActivity, val showEmpty: Boolean) : StringNetworkRequest() {
        class SearchResultListToken : TypeToken<ArrayList<HashMap<String, Any>>>()
        class SearchFirstPageMapToken : TypeToken<HashMap<String, Any>>()
        class SearchResultReplaceToken : TypeToken<ArrayList<HashMap<String, Any>>>()

        /**
         * Ends whichever indicator is running; an append failure steps page back so the same page
         * is retried.
         */
        override fun onError(call: Call, e: Exception, id: Int) {
            activity.binding.srl.finishRefresh()
            activity.binding.srl.finishLoadMore()
            if (!showEmpty) {
                activity.page--
            }
        }

        override fun onResponse(data: Any, id: Int) {
            val jsonString = data as String
            if (showEmpty) {
                activity.binding.srl.finishRefresh()
                try {
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        jsonString,
                        SearchFirstPageMapToken().getType()
                    )
                    // The data field comes back as generic values, so it is serialized again and
                    // read as a list of maps.
                    val json = GsonFactory.getSingletonGson().toJson(map.get("data"))

                    activity.results = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        json,
                        SearchResultReplaceToken().getType()
                    )!!

                    TransitionManager.beginDelayedTransition(activity.binding.getRoot(), AutoTransition())

                    // Each first page builds a new adapter over activity.results, with the row tap
                    // and heart listeners attached.
                    val adapter = RecipeAdapter(activity.results as ArrayList<Any?>)
                    adapter.itemClickListener = RecipeSearchItemClickListener(activity)
                    adapter.listener = RecipeFavoriteIconBinder(activity)
                    activity.binding.rv.setAdapter(adapter)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any parse failure the list is reset to an empty adapter with the same
                    // listeners, so a refresh still clears old rows.
                    activity.results = ArrayList<HashMap<String, Any>>()
                    val emptyAdapter = RecipeAdapter(activity.results as ArrayList<Any?>)
                    emptyAdapter.itemClickListener = RecipeSearchItemClickListener(activity)
                    emptyAdapter.listener = RecipeFavoriteIconBinder(activity)
                    activity.binding.rv.setAdapter(emptyAdapter)
                }
            } else {
                activity.binding.srl.finishLoadMore()
                try {
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        jsonString,
                        SearchPageMapToken().getType()
                    )
                    val json = GsonFactory.getSingletonGson().toJson(map.get("data"))

                    activity.lastPageResults = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        json,
                        SearchResultListToken().getType()
                    )!!

                    // Appends the page and notifies only the new range; e.g. 20 rows plus 10 new
                    // gives an insert at 20 of 10 items.
                    activity.results.addAll(activity.lastPageResults)

                    val adapter = activity.binding.rv.getAdapter()!!
                    adapter.notifyItemRangeInserted(
                        activity.results.size - activity.lastPageResults.size,
                        activity.lastPageResults.size
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed page is not counted, so the next load-more asks for it again.
                    activity.page--
                }
            }
        }
    }

    class RecipeSearchItemClickListener(private val activity: RecipeSearchActivity) : BaseBindingAdapter.ItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, data: Any?) {
            // Rows are maps. Title and id go as string extras, and the whole map is sent as JSON
            // in item, which RecipeDetailActivity reads to set its favorite icon.
            data as HashMap<String, Any>
            val intent = Intent(activity.getContext(), RecipeDetailActivity::class.java)
            intent.putExtra("title", data.get("title").toString())
            intent.putExtra("id", data.get("id").toString())
            intent.putExtra(
                "item", GsonFactory.getSingletonGson().toJson(data)
            )
            activity.startActivity(intent)
        }
    }

    class RecipeFavoriteIconBinder(private val activity: RecipeSearchActivity) : RecipeAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, item: HashMap<String, Any?>, position: Int) {
            // The clicked view must be a MaterialButton; its icon shows the state toggle returns,
            // filled heart when true.
            val favorite = FavoriteUtils.toggle(activity.getContext(), item)
            (view as MaterialButton).setIconResource(
                if (favorite)
                    R.drawable.ic_vector_heart else R.drawable.ic_vector_heart_border
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
