/*
 * Shows a three-column grid of avatar images, fetched page by page from a remote JSON endpoint,
 * with pull-to-refresh and load-more on the srl layout. initView sets up a placeholder adapter and
 * the two listeners, and loadData makes the first request. loadAvatars parses each response in a
 * callback. On refresh it replaces avatars and installs a new ProfileAdapter; on load-more it
 * appends to avatars and notifies the current adapter. page holds the shared skip offset: the
 * listeners move it before each call, and a failed load-more moves it back by 30.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.ProfileAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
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
import adapter.ItemListAdapter
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class ProfileTwoFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * This is an item offset, not a page index. It steps by 30 to match limit=30 in the request
     * URL.
     */
    var page = 0
    /**
     * A refresh replaces this reference with a newly parsed list and passes that list to a new
     * ProfileAdapter. A load-more appends to whatever list the field holds at that time.
     */
    var avatars = ArrayList<HashMap<String, Any>>()
    /**
     * Holds the last load-more batch, so its size gives the range of inserted rows.
     */
    var newAvatars = ArrayList<HashMap<String, Any>>()

    /**
     * Resolved on every access through requireActivity, which throws if the fragment is not
     * attached to an activity.
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun loadData() {
        // page is 0 unless a load-more has already moved it, so the first load starts at skip 0
        // and replaces the list.
        loadAvatars(page, true)
    }

    override fun initView(binding: FragmentWallTwoBinding, safeActivity: FragmentActivity) {
        // Pads the bottom of the grid by the navigation bar height so the last row stays visible.
        // The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        // Placeholder adapter with an empty list; the first successful refresh swaps in an
        // ProfileAdapter.
        binding.rv.adapter = ItemListAdapter(avatars, false)
        // Keeps up to 30 off-screen item views, the same as one page of results.
        binding.rv.setItemViewCacheSize(30)
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 3)
        // The offset moves by one page of 30 before the call, so load-mores send skip 30, 60, 90.
        binding.srl.setOnLoadMoreListener { page += 30; loadAvatars(page, false) }
        // A refresh resets the offset, so load-mores that follow start again from 30.
        binding.srl.setOnRefreshListener { page = 0; loadAvatars(0, true) }
    }

    fun loadAvatars(skip: Int, isRefresh: Boolean) {
        // limit fixes each page at 30 rows, and skip is the item offset the listeners compute.
        val url = "http://service.picasso.adesk.com/v1/avatar/avatar?limit=30&skip=$skip&adult=false&first=0&order=new"
        val builder = GetRequestBuilder().url(url).addHeader("User-Agent", "picasso,323,oppo")
        (builder as GetRequestBuilder).build()
            .execute(object : StringNetworkRequest() {
                // Both branches parse the body the same way. They differ only in whether the
                // parsed list replaces the grid or extends it.
                override fun onResponse(response: Any?, id: Int) {
                    val json = response as String
                    if (isRefresh) {
                        // The spinner is stopped before parsing, so a parse exception below does
                        // not leave it running.
                        binding.srl.finishRefresh()
                        try {
                            val type = object : TypeToken<HashMap<String, Any>>() {}.type
                            val responseMap: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson(json, type)

                            // Gson gives nested objects back as untyped maps. The res value is
                            // therefore serialized back to JSON and parsed again as a map, and the
                            // same round trip turns avatar into a typed list.
                            val resType = object : TypeToken<HashMap<String, Any>>() {}.type
                            val resMap: HashMap<String, Any> = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson().toJson(responseMap["res"]), resType)

                            val listType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            avatars = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson().toJson(resMap["avatar"]), listType)

                            // Animates the change from the old adapter's rows to the new ones.
                            TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                            ProfileAdapter(avatars as ArrayList<Any?>).apply {
                                itemClickListener = BaseBindingAdapter.ItemClickListener<Any> { view, position, data ->
                                    val img = data as HashMap<*, *>
                                    val intent = Intent(hostActivity, PhotoViewActivity::class.java)
                                    // The viewer gets the item's thumb field as its url extra. If
                                    // the field is missing, toString gives the text null.
                                    intent.putExtra("url", img["thumb"].toString())
                                    startActivity(intent)
                                }
                                binding.rv.adapter = this
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        binding.srl.finishLoadMore()
                        try {
                            val type = object : TypeToken<HashMap<String, Any>>() {}.type
                            val responseMap: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson(json, type)

                            val resType = object : TypeToken<HashMap<String, Any>>() {}.type
                            val resMap: HashMap<String, Any> = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson().toJson(responseMap["res"]), resType)

                            val listType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                            newAvatars = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson().toJson(resMap["avatar"]), listType)

                            avatars.addAll(newAvatars)
                            // The start index is the size before appending. For example, 30 rows
                            // plus a batch of 30 gives start 30 and count 30.
                            binding.rv.adapter!!.notifyItemRangeInserted(avatars.size - newAvatars.size, newAvatars.size)
                        } catch (e: Exception) {
                            // Takes back the 30 the load-more listener added, so the next attempt
                            // asks for the same offset.
                            page -= 30
                            e.printStackTrace()
                        }
                    }
                }

                // Both indicators are stopped because the callback does not check which one is
                // active. Only a load-more moved page, so only a load-more is rolled back.
                override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    if (!isRefresh) page -= 30
                }
            })
    }
}
