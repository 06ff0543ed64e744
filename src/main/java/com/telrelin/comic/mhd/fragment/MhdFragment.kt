/*
 * Shows one tag's comics as a three-column grid with pull-to-refresh and load-more paging. The tag
 * id comes from the "id" argument and goes to the refresh and load-more listeners, which call
 * loadComics with a page number. ListCallback parses the JSON reply. A refresh replaces items and
 * installs a new BindingItemAdapter, and a load-more appends to items and notifies the inserted
 * range. The page counter is shared with the listeners, and a failed load-more decrements it.
 * Tapping a cover opens MhdReadActivity.
 */
package com.telrelin.comic.mhd.fragment

import app.adapter.BindingItemAdapter
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentListBinding
import app.comic.EditorHelper
import app.dispatch.ListenerDispatcher
import loading.LoadMoreCallback
import adapter.MultiTypeAdapter
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class MhdFragment : BaseFragment<FragmentListBinding>() {
    /**
     * The current page number; it starts at 1 and nothing in this class resets it on refresh.
     */
    var page: Int = 1
    var items = arrayListOf<HashMap<String, Any>>()
    var newItems = arrayListOf<HashMap<String, Any>>()
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun loadData() {
        // The automatic refresh fires the refresh listener set in initView, so the first page
        // loads with no extra call.
        binding.srl.autoRefresh()
    }

    override fun initView(viewBinding: ViewBinding, activity: FragmentActivity) {
        val listBinding = viewBinding as FragmentListBinding
        listBinding.rv.run {
            setItemViewCacheSize(9999)
            // This placeholder adapter is replaced by the first successful refresh.
            adapter = MultiTypeAdapter(4, items)
            layoutManager = GridLayoutManager(requireHostActivity(), 3)
            ViewCompat.setOnApplyWindowInsetsListener(this, ListenerDispatcher(3, this@MhdFragment))
        }

        // Without arguments no refresh or load-more listener is set, so the list never loads.
        if (arguments != null) {
            val id = arguments!!.getString("id")
            listBinding.srl.run {
                setOnRefreshListener(EditorHelper(0, this@MhdFragment, id))
                setOnLoadMoreListener(LoadMoreCallback(1, this@MhdFragment, id))
            }
        }
    }

    fun requireHostActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * The page is passed as a string and goes straight into the query, together with the tag id.
     */
    fun loadComics(id: String?, page: String?, isRefresh: Boolean) {
        (GetRequestBuilder().url("https://comics.example/bqgmh/bqgmh.php?type=comiclist&tagid=$id&page=$page")
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireHostActivity())) as GetRequestBuilder)
            .build()
            .execute(ListCallback(isRefresh))
    }

    inner class ListCallback(private val isRefresh: Boolean) : StringNetworkRequest() {

        override fun onError(call: Call, e: Exception, id: Int) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // Only a failed load-more changes page; for example 3 becomes 2, while a failed
            // refresh leaves the counter alone.
            if (!isRefresh) page--
        }

        override fun onResponse(response: Any, id: Int) {
            val response = response as String
            if (isRefresh) {
                binding.srl.finishRefresh()
                try {
                    val result = gson.fromJson<Any>(response, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    // A refresh assigns a new list to items, so later load-more appends go to this
                    // list.
                    items = gson.fromJson<Any>(gson.toJson(result["list"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any>>

                    binding.rv.layoutManager = GridLayoutManager(requireHostActivity(), 3)
                    binding.rv.adapter = BindingItemAdapter(items).apply {
                        // The named listener class holds the fragment and reads the map keys
                        // title, comicid and image.
                        itemClickListener = OpenComicListener(this@MhdFragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    val result = gson.fromJson<Any>(response, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    // The reply's "list" entry is turned back into JSON and parsed again into a
                    // typed list, as in the refresh branch.
                    newItems = gson.fromJson<Any>(gson.toJson(result["list"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any>>

                    items.addAll(newItems)
                    // The insert starts where the old list ended: with 24 old and 12 new items,
                    // size is 36 and the range is 24 to 35.
                    binding.rv.adapter!!.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
                } catch (e: Exception) {
                    // A reply that cannot be parsed also decrements page, just as a network error
                    // does.
                    page--
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A nested class with no inner-class link; it reaches the fragment only through the reference
     * passed in.
     */
    private class OpenComicListener(private val fragment: MhdFragment) : BaseBindingAdapter.ItemClickListener<Any> {
        override fun onItemClick(view: View, position: Int, item: Any?) {
            item as HashMap<*, *>
            fragment.startActivity(Intent(fragment.requireHostActivity(), MhdReadActivity::class.java).apply {
                putExtra("bookName", item["title"].toString())
                putExtra("id", item["comicid"].toString())
                putExtra("coverUrl", item["image"].toString())
            })
        }
    }
}
