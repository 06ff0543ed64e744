/*
 * Shows stickers in a three-column grid, loaded 35 per page over HTTP. A refresh rebuilds the list
 * with an ImageStickerAdapter that opens a tapped image in PhotoViewActivity, and a load-more
 * appends to stickers. initView installs a placeholder MultiTypeAdapter and registers both
 * listeners unconditionally. loadData fetches the current page directly as a refresh, without the
 * swipe layout's refresh animation. page is rolled back whenever a load-more request or its
 * parsing fails.
 */
package com.telrelin.toolbox.fragment

import adapter.MultiTypeAdapter
import app.adapter2.ImageStickerAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.MultiCallback
import app.dispatch.ReaderHolder
import app.dispatch2.EventDispatcher
import okhttp3.Call

class StickerOneFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Replaced on refresh and appended to on load-more.
     */
    var stickers = ArrayList<HashMap<String, Any>>()
    /**
     * Holds only the latest appended page and is used for the inserted range.
     */
    var newStickers = ArrayList<HashMap<String, Any>>()
    /**
     * Current page: loadData passes it to loadStickers, and failed load-more calls decrement it.
     */
    var page = 1

    override fun initView(
        binding: FragmentWallTwoBinding,
        requireActivity: FragmentActivity
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiCallback(13, this))
        binding.rv.adapter = MultiTypeAdapter(stickers, false)
        // Caches 35 off-screen items, the same count as one requested page.
        binding.rv.setItemViewCacheSize(35)
        binding.rv.layoutManager = GridLayoutManager(getHostActivity(), 3)
        binding.srl.setOnRefreshListener(ReaderHolder(11, this))
        binding.srl.setOnLoadMoreListener(EventDispatcher(7, this))
    }

    fun getHostActivity() = requireActivity()

    override fun loadData() {
        // Calls the loader directly with refresh set to true, so finishRefresh runs without a
        // matching autoRefresh.
        loadStickers(page, true)
    }

    /**
     * 根据page加载对应的表情
     */
    fun loadStickers(page: Int, refresh: Boolean) {
        // per_page=35 sets the page size that the cache size above is matched to.
        val params = "https://a.biaoqing.site/storage/emote/random?page=" + page + "&per_page=35"
        (GetRequestBuilder().url(params) as GetRequestBuilder).build()
            .execute(object : StringNetworkRequest() {
                // Both spinners are stopped because either may be running; a failed refresh leaves
                // page unchanged.
                override fun onError(e: Call?, exception: Exception?, id: Int) {
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    if (!refresh) this@StickerOneFragment.page--
                }

                override fun onResponse(response: Any?, id: Int) {
                    val data = response as String
                    if (refresh) {
                        binding.srl.finishRefresh()
                        try {
                            // The list sits two levels deep, under "data" and then "data" again.
                            // Each level is re-serialized to JSON and parsed again, and the !!
                            // throws if the body parses to null, which lands in the catch.
                            val stickerDataMap: HashMap<String, Any> = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson().toJson(
                                    GsonFactory.getSingletonGson()
                                        .fromJson<HashMap<String, Any>>(data, object : TypeToken<HashMap<String, Any>>() {}.type)!!["data"])
                                    , object : TypeToken<HashMap<String, Any>>() {}.type)
                            val list =
                                GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                                    GsonFactory.getSingletonGson().toJson(stickerDataMap["data"])
                                    , object : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {}.type
                                )
                            // Replaces the list instance and builds a new adapter on it rather
                            // than notifying the old one.
                            stickers = list
                            TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                            val stickerAdapter = ImageStickerAdapter(stickers as ArrayList<HashMap<String, Any?>>)
                            stickerAdapter.setOnItemClickListener(object :
                                BaseBindingAdapter.ItemClickListener<Any?> {
                                override fun onItemClick(view: View, position: Int, item: Any?) {
                                    // The item's "imgurl" value is passed as a string, so a
                                    // missing key becomes "null".
                                    val map = item as HashMap<*, *>
                                    startActivity(
                                        Intent(
                                            getHostActivity(),
                                            PhotoViewActivity::class.java
                                        ).putExtra("url", map["imgurl"].toString())
                                    )
                                }
                            })
                            binding.rv.adapter = stickerAdapter
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The refresh path ends here; the code below handles only load-more.
                        return
                    }
                    binding.srl.finishLoadMore()
                    try {
                        // Uses the same two-level parse as the refresh path.
                        val stickerDataMap: HashMap<String, Any> =GsonFactory.getSingletonGson()
                            .fromJson(GsonFactory.getSingletonGson().toJson(
                                GsonFactory.getSingletonGson()
                                    .fromJson<HashMap<String, Any>>(data, object : TypeToken<HashMap<String, Any>>() {}.type)!!["data"])
                                , object : TypeToken<HashMap<String, Any>>() {}.type)
                        val list =
                            GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                                GsonFactory.getSingletonGson().toJson(stickerDataMap["data"])
                                , object : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {}.type)
                        // Worked example: with 35 stickers shown and 35 returned, addAll gives 70
                        // items, and the inserted range starts at 70 - 35 = 35 with a count of 35.
                        newStickers = list
                        stickers.addAll(list)
                        // Notifies whatever adapter is attached; after a refresh this is the
                        // ImageStickerAdapter.
                        val multiTypeAdapter = binding.rv.adapter!!
                        multiTypeAdapter.notifyItemRangeInserted(
                            stickers.size - newStickers.size,
                            newStickers.size
                        )
                    } catch (e: Exception) {
                        // A parse failure rolls back page like a network error, so the next
                        // load-more asks for the same page again.
                        this@StickerOneFragment.page--
                        e.printStackTrace()
                    }
                }
            })
    }
}
