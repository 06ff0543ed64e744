/*
 * Shows a three-column wallpaper grid for one category, paging by page number against a remote
 * JSON endpoint. initView reads the category id from the fragment arguments and only then attaches
 * the refresh and load-more listeners. loadWall parses each response. On refresh it builds a new
 * WallAdapter; on load-more it appends the data array and notifies the current adapter. page is a
 * zero-based page index: it is incremented before a load-more and decremented when that load-more
 * fails.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.WallAdapter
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

class QxWallFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Zero-based page index. The URL sends page + 1.
     */
    var page = 0
    /**
     * Set from the id argument in initView. loadData reads it with !!, so it must be set before
     * loadData runs.
     */
    var categoryId: String? = null
    /**
     * The grid's list, replaced on each refresh and appended to on each load-more.
     */
    var wallItems = ArrayList<HashMap<String, Any>>()
    /**
     * Holds the last load-more batch, so its size gives the range of inserted rows.
     */
    var newItems = ArrayList<HashMap<String, Any>>()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun loadData() {
        // page is still 0 on the first load, so this requests page 1 and replaces the grid.
        loadWall(page, categoryId!!, true)
    }

    override fun initView(binding: FragmentWallTwoBinding, safeActivity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        binding.rv.adapter = ItemListAdapter(wallItems, false)
        binding.rv.setItemViewCacheSize(30)
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 3)
        // Without arguments no category is known, and no refresh or load-more listener is
        // attached.
        if (arguments != null) {
            categoryId = arguments!!.getString("id")
            // The pre-increment sends the next index. From page 0 this passes 1, which the URL
            // turns into page 2.
            binding.srl.setOnLoadMoreListener {  loadWall(++page, categoryId!!, false) }
            binding.srl.setOnRefreshListener { page = 0; loadWall(page, categoryId!!, true) }
        }
    }

    fun loadWall(skip: Int, id: String, isRefresh: Boolean) {
        // skip is a page index here, not an item offset, so skip 0 maps to page 1.
        val url = "http://apimg.example/index/api/$id/page/${skip + 1}"
        val builder = GetRequestBuilder().url(url)
        (builder as GetRequestBuilder).build().execute(object : StringNetworkRequest() {
            override fun onResponse(response: Any?, id: Int) {
                val json = response as String
                if (isRefresh) {
                    binding.srl.finishRefresh()
                    try {
                        val type = object : TypeToken<HashMap<String, Any>>() {}.type
                        val pageResponse: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson(json, type)
                        val listType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        // Only the data array is kept. It is serialized and parsed again to get a
                        // typed list of maps.
                        wallItems = GsonFactory.getSingletonGson()
                            .fromJson(GsonFactory.getSingletonGson().toJson(pageResponse["data"]), listType)

                        TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                        val wallAdapter = WallAdapter("muguang_cover", wallItems as ArrayList<Any?>)
                        wallAdapter.itemClickListener = BaseBindingAdapter.ItemClickListener<Any> { view, position, data ->
                            val img = data as HashMap<*, *>
                            val intent = Intent(hostActivity, PhotoViewActivity::class.java)
                            // The viewer gets the item's mguang_image field as its url extra. A
                            // missing field becomes the text null.
                            intent.putExtra("url", img["mguang_image"].toString())
                            startActivity(intent)
                        }
                        // A fresh three-column manager is installed together with the new adapter
                        // on every refresh.
                        binding.rv.layoutManager = GridLayoutManager(hostActivity, 3)
                        binding.rv.adapter = wallAdapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.srl.finishLoadMore()
                    try {
                        val type = object : TypeToken<HashMap<String, Any>>() {}.type
                        val pageResponse: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson(json, type)
                        val listType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        newItems = GsonFactory.getSingletonGson()
                            .fromJson(GsonFactory.getSingletonGson().toJson(pageResponse["data"]), listType)
                        wallItems.addAll(newItems)
                        // The start index is the size before appending. For example, 20 rows plus
                        // a batch of 20 gives start 20 and count 20.
                        binding.rv.adapter!!.notifyItemRangeInserted(wallItems.size - newItems.size, newItems.size)
                    } catch (e: Exception) {
                        // Takes back the increment from the load-more listener, so the same page
                        // is asked for next time.
                        page--
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
                // Only a load-more changed page, so only a load-more is rolled back.
                if (!isRefresh) page--
            }
        })
    }
}
