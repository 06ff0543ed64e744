/*
 * Shows a three-column grid of videos, fetched page by page through the shared HongGuoShortDrama
 * request manager, with pull-to-refresh and load-more driven by the SmartRefreshLayout. A refresh
 * resets pageOffset to 0, then replaces videoList and the adapter. A load-more adds 18 to
 * pageOffset, then appends the parsed page to videoList and tells the current adapter which range
 * was inserted. HongguoListCallback handles both cases and steps pageOffset back by 18 when a
 * load-more fails. This way the next load-more asks for the same page again. onViewCreated starts
 * the first refresh.
 */
package com.telrelin.video.drama

import app.adapter2.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.click.ViewClickDispatcher
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import adapter.MultiTypeAdapter as ItemListAdapter
import app.network.task.LandingPageTask

class HongguoTabFragment : Fragment() {

    private lateinit var binding: ActivityProfileDetailBinding
    /**
     * Offset sent to LandingPageTask, moving in steps of 18: 0, 18, 36 and so on.
     */
    private var pageOffset = 0
    /**
     * A refresh replaces this list, and load-more appends to it, so the adapter built from it on
     * the last refresh sees the added rows.
     */
    private var videoList = arrayListOf<HashMap<String, Any>>()
    /**
     * Holds only the most recent page; its size gives the start and count of the inserted range.
     */
    private var newVideoList = arrayListOf<HashMap<String, Any>>()

    private fun loadVideos(offset: Int, refresh: Boolean) {
        // Throws if the fragment is no longer attached when a load is triggered.
        val context = context!!
        // Lazily create the shared request manager
        if (HongGuoShortDrama.instance == null) {
            // Checked again under the lock so that two first calls racing here create only one
            // HongGuoShortDrama.
            synchronized(HongGuoShortDrama::class.java) {
                if (HongGuoShortDrama.instance == null) {
                    HongGuoShortDrama.instance = HongGuoShortDrama(context)
                }
            }
        }
        val requestManager = HongGuoShortDrama.instance!!
        // The refresh flag is captured per request, so the callback knows whether to replace or
        // append.
        val callback = HongguoListCallback(refresh)
        // The task runs on the manager's executor and reports back through the callback.
        requestManager.executor.execute(LandingPageTask(requestManager, offset, callback, 1))
    }

    inner class HongguoListCallback(val refresh: Boolean) : HongGuoShortDrama.RequestCallback<String> {

        override fun onSuccess(result: Any?) {
            val response = result as String
            if (refresh) {
                binding.run {
                    // Stops the refresh indicator before parsing, so it ends even when parsing
                    // fails.
                    srl.finishRefresh()
                    try {
                        // Parses in stages: the response becomes a map, its "data" value is
                        // re-serialized and parsed as a map, and that map's "video_data" becomes a
                        // list of maps. For example, {"data":{"video_data":[{...}]}} yields a
                        // one-item list.
                        val resultMap = GsonFactory.getSingletonGson().fromJson(
                            response,
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        ) as HashMap<String, Any>
                        val dataMap = GsonFactory.getSingletonGson().fromJson(
                            GsonFactory.getSingletonGson().toJson(resultMap["data"]),
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        ) as HashMap<String, Any>
                        videoList = GsonFactory.getSingletonGson().fromJson(
                            GsonFactory.getSingletonGson().toJson(dataMap["video_data"]),
                            object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        )
                        TransitionManager.beginDelayedTransition(root, AutoTransition())
                        // A new adapter is built on every refresh, which replaces the initial
                        // ItemListAdapter set in onViewCreated.
                        val adapter = MultiTypeAdapter(videoList as ArrayList<Any>)
                        adapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                            override fun onItemClick(view: View, position: Int, item: Any?) {
                                // A missing key gives the string "null" through toString, not an
                                // empty extra.
                                val videoItem = item as HashMap<String, Any>
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        HongguoPlayerActivity::class.java
                                    )
                                        .putExtra("id", videoItem["series_id"].toString())
                                        .putExtra("title", videoItem["title"].toString())
                                        .putExtra("cover", videoItem["cover"].toString())
                                        .putExtra("content", videoItem["video_desc"].toString())
                                )
                            }
                        }
                        rv.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding.run {
                    srl.finishLoadMore()
                    try {
                        val resultMap = GsonFactory.getSingletonGson().fromJson(
                            response,
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        ) as HashMap<String, Any>
                        val dataMap = GsonFactory.getSingletonGson().fromJson(
                            GsonFactory.getSingletonGson().toJson(resultMap["data"]),
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        ) as HashMap<String, Any>
                        newVideoList = GsonFactory.getSingletonGson().fromJson(
                            GsonFactory.getSingletonGson().toJson(dataMap["video_data"]),
                            object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                        )
                        // With 18 rows already shown and 18 new ones, the list grows to 36 and
                        // rows 18 to 35 are reported as inserted.
                        videoList.addAll(newVideoList)
                        rv.adapter!!.notifyItemRangeInserted(
                            videoList.size - newVideoList.size,
                            newVideoList.size
                        )
                    } catch (e: Exception) {
                        // Undoes the load-more step, so the next attempt requests the same offset.
                        pageOffset -= 18
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onError(error: String) {
            // A refresh always starts from 0, so only a load-more needs its step undone.
            if (!refresh) pageOffset -= 18
            binding.run {
                // Finishes both indicators, whichever of them is running.
                srl.finishRefresh()
                srl.finishLoadMore()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in the field so the callback can reach srl, rv and root later.
        val binding = ActivityProfileDetailBinding.inflate(
            inflater
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = "红果短剧"
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(
            ViewClickDispatcher(
                11,
                this
            )
        )
        view.findViewById<RecyclerView>(R.id.rv).run {
            // Gives the grid an adapter before the first response arrives. Load-more relies on
            // rv.adapter being non-null.
            adapter = ItemListAdapter(videoList, false)
            // The large cache keeps created item views instead of recycling them.
            setItemViewCacheSize(9999)
            layoutManager = GridLayoutManager(this@HongguoTabFragment.context, 3)
        }
        view.findViewById<SmartRefreshLayout>(R.id.srl).run {
            setOnRefreshListener { refreshLayout ->
                pageOffset = 0
                loadVideos(pageOffset, refresh = true)
            }
            setOnLoadMoreListener { refreshLayout ->
                pageOffset += 18
                loadVideos(pageOffset, refresh = false)
            }
        }
        // Fires the refresh listener above, so the first page loads without a pull.
        view.findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        requireView().findViewById<RecyclerView>(R.id.rv).run {
            // Pads the bottom of the grid by nav_height so the last row can scroll above that
            // strip.
            updatePadding(
                bottom = resources.getDimensionPixelSize(R.dimen.nav_height)
            )
        }
    }
}
