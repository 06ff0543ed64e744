/*
 * Shows a one-column list of recipes fetched page by page over HTTP. Pull-to-refresh replaces the
 * whole list, and load-more appends to it. initView first installs a placeholder MultiTypeAdapter
 * over the empty recipes list, and loadData then starts a refresh through the swipe layout. A
 * refresh swaps in a RecipeAdapter that opens the detail screen and toggles favourites, while
 * load-more appends to recipes and notifies whatever adapter is attached. The page field is rolled
 * back when a load-more request or its parsing fails.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import app.adapter2.RecipeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.RecipeDetailActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.ListenerDispatcher
import app.dispatch2.EventDispatcher
import app.dispatch3.MultiDispatcher
import okhttp3.Call
import app.support.FavoriteUtils

class RecipeFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Read from the "id" argument; it stays null when the fragment has no arguments.
     */
    var recipeId: String? = null
    /**
     * Backing list for the RecyclerView: a refresh replaces it with a new instance, and a
     * load-more appends to it in place.
     */
    var recipes = ArrayList<HashMap<String, Any>>()
    /**
     * Holds only the most recently appended page and is used to compute the inserted range.
     */
    var newRecipes = ArrayList<HashMap<String, Any>>()
    /**
     * Page counter that is decremented here when a load-more fails; loadRecipes takes its page as
     * a parameter rather than reading this field.
     */
    var page = 1

    override fun initView(
        binding: FragmentWallTwoBinding,
        requireActivity: FragmentActivity
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ListenerDispatcher(10, this))
        binding.rv.adapter = MultiTypeAdapter(recipes, false)
        // Keeps up to 99 off-screen rows bound instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(99)
        binding.rv.layoutManager = GridLayoutManager(getHostActivity(), 1)

        // The refresh and load-more listeners are registered only when arguments exist, so without
        // arguments this fragment registers no listener of its own for autoRefresh to call.
        arguments?.let {
            recipeId = it.getString("id")
            binding.srl.setOnRefreshListener(EventDispatcher(6, this))
            binding.srl.setOnLoadMoreListener(MultiDispatcher(7, this))
        }
    }

    fun getHostActivity() = requireActivity()

    override fun loadData() {
        // Starts the swipe layout's refresh animation, which goes through the refresh listener
        // registered in initView instead of loading directly.
        binding.srl.autoRefresh()
    }

    /**
     * 根据page获得食谱
     */
    fun loadRecipes(page: Int, rankType: String?, refresh: Boolean) {
        // Builds the query from the page and rankType arguments; a null rankType is inserted as
        // the text "null".
        val params =
            "https://www.cookbooksoft.com/e/extend/api/index.php?m=cookbook&c=rank&rankType=$rankType" +
                    "&page=$page&versition=3.3.2&appid=YOUR_APP_ID&key=YOUR_API_KEY&versionCode=30320"
        (GetRequestBuilder().url(params) as GetRequestBuilder).build().execute(object : StringNetworkRequest() {
            // Both spinners are stopped because the callback does not know which one is running.
            // Only a load-more rolls page back, so a retry asks for the same page again.
            override fun onError(e: Call?, exception: Exception?, id: Int) {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
                if (!refresh) this@RecipeFragment.page--
            }

            override fun onResponse(response: Any?, id: Int) {
                // The body arrives as a string and is parsed in two Gson passes: first the whole
                // object, then its "data" value, which is re-serialized and parsed as a list of
                // maps.
                val data = response as String
                if (!refresh) {
                    // The load-more path ends at the return below, so the refresh code after it is
                    // skipped.
                    binding.srl.finishLoadMore()
                    try {
                        val dataMap: HashMap<String, Any> = GsonFactory.getSingletonGson()
                            .fromJson(
                                data, object : TypeToken<HashMap<String, Any>>() {}.type
                            )
                        var dataString = GsonFactory.getSingletonGson()
                            .toJson(dataMap["data"])
                        val map =
                            GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                                dataString,
                                object : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {}.type
                            )
                        // Worked example: with 20 recipes shown and 10 returned, addAll makes 30
                        // items, and the notified range starts at 30 - 10 = 20 with a count of 10.
                        newRecipes = map
                        recipes.addAll(map)
                        // Notifies whichever adapter is attached, which after a refresh is the
                        // RecipeAdapter rather than the initial MultiTypeAdapter.
                        val multiTypeAdapter = binding.rv.adapter!!
                        multiTypeAdapter.notifyItemRangeInserted(
                            recipes.size - newRecipes.size,
                            newRecipes.size
                        )
                    } catch (e: Exception) {
                        // A parse failure rolls back page in the same way as a network error.
                        this@RecipeFragment.page--
                        e.printStackTrace()
                    }
                    return
                }
                // Refresh path: the parsed list replaces recipes entirely, and a new adapter is
                // built on it instead of notifying the old one.
                binding.srl.finishRefresh()
                try {
                    val dataMap: HashMap<String, Any> = GsonFactory.getSingletonGson()
                        .fromJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
                    var dataString = GsonFactory.getSingletonGson().toJson(dataMap["data"])
                    val list =
                        GsonFactory.getSingletonGson()
                            .fromJson<ArrayList<HashMap<String, Any>>>(
                                dataString,
                                object : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {}.type
                            )
                    recipes = list
                    // Animates the change once the new adapter is set below.
                    TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                    val adapter = RecipeAdapter(recipes as ArrayList<Any?>)
                    adapter.setOnItemClickListener(object :
                        BaseBindingAdapter.ItemClickListener<Any?> {
                        override fun onItemClick(view: View, position: Int, item: Any?) {
                            // Items are the parsed maps. Title and id are passed as strings, so a
                            // missing key becomes "null", and the whole map is re-serialized to
                            // JSON for the detail screen.
                            val map = item as HashMap<*, *>
                            val intent = Intent(
                                getHostActivity(),
                                RecipeDetailActivity::class.java
                            )
                            intent.putExtra("title", map["title"].toString())
                            intent.putExtra("id", map["id"].toString())
                            intent.putExtra(
                                "item",
                                GsonFactory.getSingletonGson().toJson(map)
                            )
                            startActivity(intent)
                        }
                    })
                    // The favourite button's icon follows the Boolean returned by
                    // FavoriteUtils.toggle: filled when it returns true, outline otherwise.
                    adapter.listener = RecipeAdapter.OnItemClickListener { view, hashMap3, position ->
                        (view as MaterialButton).setIconResource(
                            if (FavoriteUtils.toggle(
                                    getHostActivity(),
                                    hashMap3
                                )
                            ) R.drawable.ic_like_fill else R.drawable.ic_like
                        )
                    }
                    binding.rv.adapter = adapter
                } catch (e: Exception) {
                    // A refresh parse failure keeps the previous list and adapter and leaves page
                    // unchanged.
                    e.printStackTrace()
                }
            }
        })
    }
}
