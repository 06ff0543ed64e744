/*
 * Shows a vertical list of stickers fetched page by page over HTTP, and opens a detail screen when
 * one is tapped. loadStickers is the only network path. A refresh parses the JSON reply, replaces
 * the stickers list and installs a new StickerSpecialAdapter over it. A load-more appends the
 * parsed items to stickers and tells the current adapter which range was inserted. The page field
 * is shared state: the request uses the page argument it is given, and a failed load-more lowers
 * the field by one.
 */
package com.telrelin.toolbox.fragment

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.StickerSpecialAdapter
import app.adapter.BaseBindingAdapter
import app.click.DispatchCallback
import app.dispatch.ReaderHolder
import app.dispatch3.ListenerAdapter
import adapter.MultiTypeAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.StickerDetailActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import okhttp3.Call

class StickerTwoFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Backing list for the recycler. A refresh replaces it outright and a load-more grows it in
     * place; the refresh adapter is handed this exact object, because the cast there does not copy
     * it.
     */
    var stickers = ArrayList<HashMap<String, Any>>()
    /**
     * Holds only the items from the most recent load-more; its size gives the count for the insert
     * notification.
     */
    var newStickers = ArrayList<HashMap<String, Any>>()
    /**
     * Page number for fetches; it starts at 1, and a load-more that fails or cannot be parsed
     * decrements it.
     */
    var page = 1

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * The first fetch runs as a refresh, so its result replaces the list and gets its own adapter.
     */
    override fun loadData() {
        loadStickers(page, true)
    }

    override fun initView(binding: FragmentWallTwoBinding, activity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, DispatchCallback(9, this))
        // This adapter stays in place until the first successful refresh replaces it with
        // StickerSpecialAdapter.
        binding.rv.adapter = MultiTypeAdapter(stickers, false)
        // The cache size equals the per_page value of 35 in the request URL.
        binding.rv.setItemViewCacheSize(35)
        binding.rv.layoutManager = LinearLayoutManager(hostActivity)

        binding.srl.setOnRefreshListener(ListenerAdapter(6, this))
        binding.srl.setOnLoadMoreListener(ReaderHolder(12, this))
    }

    /**
     * Fetches one page of 35 items; isRefresh chooses between replacing the list and appending to
     * it.
     */
    fun loadStickers(page: Int, isRefresh: Boolean) {
        (GetRequestBuilder().url("https://stickers.example/storage/special/random?page=$page&per_page=35") as GetRequestBuilder).build()
            .execute(object : StringNetworkRequest() {
                override fun onResponse(response: Any?, id: Int) {
                    val json = response as String
                    if (isRefresh) {
                        // Ends the refresh animation before parsing, so it stops even when the
                        // reply cannot be parsed.
                        binding.srl.finishRefresh()
                        try {
                            // Parses the reply into a generic map. A null result, as from an empty
                            // body, makes !! throw; the catch below absorbs that and leaves the
                            // old list on screen.
                            val rootMap = GsonFactory.getSingletonGson()
                                .fromJson<HashMap<String, Any>>(
                                    json,
                                    object : TypeToken<HashMap<String, Any>>() {}.type
                                )!!
                            // Serialises the nested data value and parses it again so that it
                            // comes back as a HashMap. Gson builds nested objects inside a
                            // Map<String, Any> as its own map type, which a direct HashMap cast
                            // would reject. A missing key serialises to null, and the cast then
                            // throws.
                            val dataMap = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(rootMap["data"]),
                                object : TypeToken<HashMap<String, Any>>() {}.type
                            ) as HashMap<*, *>
                            // Runs the same round trip for data.data, the sticker array; any
                            // numbers inside arrive as Double.
                            val stickerList = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(dataMap["data"]),
                                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            ) as ArrayList<HashMap<String, Any>>
                            stickers = stickerList
                            val transition = AutoTransition()
                            // Animates the switch from the old adapter's rows to the new ones.
                            TransitionManager.beginDelayedTransition(binding.rv, transition)
                            // Creates a new adapter on each refresh. The cast passes the same list
                            // object, so later addAll calls change the list this adapter was
                            // given.
                            binding.rv.adapter = StickerSpecialAdapter(stickers as ArrayList<HashMap<String, Any?>>).apply {
                                onItemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                                    override fun onItemClick(itemView: View, position: Int, data: Any?) {
                                        val map = data as HashMap<*, *>
                                        startActivity(
                                            Intent(hostActivity, StickerDetailActivity::class.java).apply {
                                                // Both values go through toString, so a missing key
                                                // sends the text "null" rather than leaving the
                                                // extra absent.
                                                putExtra("title", map["title"].toString())
                                                putExtra("url", map["imgurl"].toString())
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
                            val stickerList = GsonFactory.getSingletonGson().fromJson<Any?>(
                                GsonFactory.getSingletonGson().toJson(dataMap["data"]),
                                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            ) as ArrayList<HashMap<String, Any>>
                            newStickers = stickerList
                            // Appends to the list that the current adapter was built over.
                            stickers.addAll(newStickers)
                            // Example: with 35 rows and 35 new ones, size becomes 70 and the
                            // insert starts at 70 - 35 = 35 for 35 items. The !! requires an
                            // adapter to be set, which initView does.
                            binding.rv.adapter!!.notifyItemRangeInserted(
                                stickers.size - newStickers.size,
                                newStickers.size
                            )
                        } catch (e: Exception) {
                            // A parse failure on load-more lowers the page field by one, the same
                            // as onError.
                            this@StickerTwoFragment.page--
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Ends both animations because this one callback serves either mode. Page is
                    // lowered only for load-more, so a failed refresh keeps its number.
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    if (!isRefresh) this@StickerTwoFragment.page--
                }
            })
    }
}
