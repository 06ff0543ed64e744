/*
 * Shows a three-column grid of wallpapers for one category and opens a full photo view on tap. The
 * category comes from the fragment arguments under "id", read in initView. loadData depends on
 * that value being set, because it passes categoryId!! to loadWallpapers. Each fetch parses
 * data.list from the JSON reply. A refresh replaces wallpapers and installs a new WallAdapter,
 * while a load-more appends to wallpapers and notifies the inserted range; a failed load-more
 * lowers page by one.
 */
package com.telrelin.toolbox.fragment

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.WallAdapter
import app.adapter.BaseBindingAdapter
import app.dispatch.SwitchCallback
import app.dispatch3.ListenerAdapter
import app.dispatch3.MultiDispatcher
import adapter.MultiTypeAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import okhttp3.Call

class SyWallFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Stays null until initView finds arguments, and stays null even then if there is no id entry.
     */
    var categoryId: String? = null
    /**
     * Grid rows; a refresh replaces the list and a load-more grows it in place.
     */
    var wallpapers = ArrayList<HashMap<String, Any>>()
    /**
     * Holds only the latest appended page, which sizes the insert notification.
     */
    var newWallpapers = ArrayList<HashMap<String, Any>>()
    /**
     * Page number for fetches; a load-more that fails or cannot be parsed decrements it.
     */
    var page = 1

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun loadData() {
        // Throws NullPointerException if categoryId was never set, that is, when there were no
        // arguments or no id entry.
        loadWallpapers(page, categoryId!!, true)
    }

    override fun initView(binding: FragmentWallTwoBinding, activity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, SwitchCallback(13, this))
        binding.rv.adapter = MultiTypeAdapter(wallpapers, false)
        binding.rv.setItemViewCacheSize(30)
        // Three columns per row, with 30 item views kept in the cache.
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 3)

        // Without arguments, neither the id nor the refresh and load-more listeners are set, so
        // swipe gestures get no handlers from this fragment.
        if (arguments != null) {
            categoryId = arguments!!.getString("id")
            binding.srl.setOnRefreshListener(MultiDispatcher(8, this))
            binding.srl.setOnLoadMoreListener(ListenerAdapter(7, this))
        }
    }

    /**
     * typeId becomes a path segment of the request URL and page a query parameter; isRefresh
     * chooses between replacing and appending.
     */
    fun loadWallpapers(page: Int, typeId: String, isRefresh: Boolean) {
        (GetRequestBuilder().url("https://wallpapers.example/bzlist/$typeId/index.php?page=$page") as GetRequestBuilder).build()
            .execute(object : StringNetworkRequest() {
                override fun onResponse(response: Any?, id: Int) {
                    val json = response as String
                    if (isRefresh) {
                        // Stops the refresh animation before parsing, so a bad reply cannot leave
                        // it running.
                        binding.srl.finishRefresh()
                        try {
                            val rootMap = GsonFactory.getSingletonGson()
                                .fromJson<HashMap<String, Any>>(
                                    json,
                                    object : TypeToken<HashMap<String, Any>>() {}.type
                                )!!
                            // Round-trips data through JSON so that Gson's own nested map type
                            // becomes a HashMap the cast accepts. A missing data key makes the
                            // cast throw into the catch.
                            val dataMap = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(rootMap["data"]),
                                object : TypeToken<HashMap<String, Any>>() {}.type
                            ) as HashMap<*, *>
                            // Here the wallpaper array sits under "list", not "data".
                            val wallList = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(dataMap["list"]),
                                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            ) as ArrayList<HashMap<String, Any>>
                            wallpapers = wallList
                            val transition = AutoTransition()
                            TransitionManager.beginDelayedTransition(binding.rv, transition)
                            // WallAdapter receives the key name "pic", which the click handler
                            // also reads, and the same list object, since the cast does not copy.
                            // Each successful refresh replaces the old adapter with a new one.
                            binding.rv.adapter = WallAdapter("pic", wallpapers as ArrayList<Any?>).apply {
                                onItemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                                    override fun onItemClick(itemView: View, position: Int, data: Any?) {
                                        val map = data as HashMap<*, *>
                                        startActivity(
                                            Intent(hostActivity, PhotoViewActivity::class.java).apply {
                                                // A missing pic key sends the text "null" as the
                                                // url.
                                                putExtra("url", map["pic"].toString())
                                            }
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        binding.srl.finishLoadMore()
                        try {
                            val rootMap = GsonFactory.getSingletonGson()
                                .fromJson<HashMap<String, Any>>(
                                    json,
                                    object : TypeToken<HashMap<String, Any>>() {}.type
                                )!!
                            val dataMap = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(rootMap["data"]),
                                object : TypeToken<HashMap<String, Any>>() {}.type
                            ) as HashMap<*, *>
                            val wallList = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(dataMap["list"]),
                                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            ) as ArrayList<HashMap<String, Any>>
                            newWallpapers = wallList
                            wallpapers.addAll(newWallpapers)
                            // Example: with 60 rows and 30 new ones, size becomes 90 and the
                            // insert starts at 90 - 30 = 60 for 30 items.
                            binding.rv.adapter!!.notifyItemRangeInserted(
                                wallpapers.size - newWallpapers.size,
                                newWallpapers.size
                            )
                        } catch (e: Exception) {
                            // Lowers page by one when a load-more reply cannot be parsed.
                            this@SyWallFragment.page--
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Ends both animations because one callback serves both modes; only load-more
                    // failures lower page.
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    if (!isRefresh) this@SyWallFragment.page--
                }
            })
    }
}
