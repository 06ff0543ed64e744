/*
 * Shows a three-column grid of videos for one catalog and fills it page by page from string
 * responses. When the arguments are present, initView builds the grid and installs a refresh
 * listener and a load-more listener made from "id" and "name". loadData then starts a refresh.
 * Responses reach PageLoadCallback, which parses columnData[0].videoData. A refresh replaces both
 * videos and the adapter, while a load-more appends to videos and notifies the current adapter.
 * The fragment itself is passed to each listener, so the public fields videos, pageVideos and
 * pageNumber can be reached from them.
 */
package com.telrelin.video.hmdj.fragment

import adapter.MultiTypeAdapter
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentListBinding
import insets.InsetsListener
import refresh.RefreshListener
import com.telrelin.video.hmdj.utils.HemaShortDrama
import java.util.Objects

class HemaFragment : BaseFragment<FragmentListBinding>() {
    /**
     * Backing list of the adapter currently on the grid. A refresh swaps in a new list and adapter
     * together, and a load-more appends in place.
     */
    var videos = ArrayList<HashMap<String, Any>>()
    /**
     * Holds the last page parsed by load-more. Its size is the count passed to
     * notifyItemRangeInserted.
     */
    var pageVideos = ArrayList<HashMap<String, Any>>()
    /**
     * Only lowered in this class, by one on each failed load-more.
     */
    var pageNumber = 0
    private val binder: FragmentListBinding get() = binding

    override fun initView(binder: FragmentListBinding, context: FragmentActivity) {
        // A cache this large keeps nearly every scrolled-off item's view bound, instead of
        // rebinding it when it returns.
        binder.rv.setItemViewCacheSize(9999)
        // Starts with the empty videos list and no click listener. The first successful refresh
        // replaces this adapter.
        binder.rv.adapter = MultiTypeAdapter(4, videos)
        binder.rv.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3)
        ViewCompat.setOnApplyWindowInsetsListener(binder.rv, InsetsListener(0, this))

        // With no arguments no listeners are set, so the autoRefresh in loadData has nothing to
        // call.
        if (arguments != null) {
            val catalogId = arguments!!.getString("id")
            val title = arguments!!.getString("name")
            binder.srl.setOnRefreshListener(RefreshListener(this, catalogId, title))
            // Takes the same arguments as the refresh listener plus a trailing 1.
            binder.srl.setOnLoadMoreListener(RefreshListener(this, catalogId, title, 1))
        }
    }

    // 加载首页数据
    override fun loadData() {
        // Shows the refresh header and calls the refresh listener set in initView.
        binder.srl.autoRefresh()
    }

    /**
     * isRefresh chooses the branch: true replaces the whole list, and false appends one page. Each
     * branch first ends its own loading indicator.
     */
    inner class PageLoadCallback(val isRefresh: Boolean) :
        HemaShortDrama.ResultCallback<String> {
        override fun onSuccess(str: String?) {
            if (isRefresh) {
                // 刷新：解析第一栏的视频数据，替换整个列表
                binder.srl.finishRefresh()
                try {
                    // The body is read as a map. columnData is then written back to JSON and
                    // re-read with a list type, because the map holds it as an untyped value.
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                        str, MapType().type
                    )
                    val columnData = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map["columnData"]),
                        ColumnListType().type
                    )
                    // An empty columnData throws here, and a missing columnData or null body fails
                    // earlier. Every failure lands in the catch and shows a toast, leaving the
                    // list unchanged.
                    val firstColumn = columnData[0]
                    // 替换列表数据
                    videos = (GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(firstColumn["videoData"]),
                        VideoListType().type
                    ))

                    // Animates the layout change as the new adapter replaces the old one.
                    TransitionManager.beginDelayedTransition(binder.root, AutoTransition())
                    val adapter = MultiTypeAdapter(7, videos)
                    // Only adapters set here respond to item taps. The initial adapter from
                    // initView has no listener.
                    adapter.itemClickListener = EpisodeClickListener(this@HemaFragment)
                    binder.rv.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(binder.root.context, "刷新失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Ends the load-more indicator before parsing, so it stops even if parsing fails.
                binder.srl.finishLoadMore()
                try {
                    val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any?>>(
                        str, FallbackMapType().type
                    )
                    val columnData = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(map["columnData"]),
                        FallbackColumnListType().type
                    )
                    val firstColumn = columnData[0]
                    // 提取视频列表
                    pageVideos = (GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                        GsonFactory.getSingletonGson().toJson(firstColumn["videoData"]),
                        FallbackVideoListType().type
                    ))

                    // 追加新数据，增量插入
                    val start = videos.size
                    // Appending to videos reaches the adapter because the adapter was built on
                    // this same list. For example, 30 shown items plus a 15-item page give start
                    // 30, so rows 30 to 44 are inserted.
                    videos.addAll(pageVideos)
                    // requireNonNull throws if the grid has no adapter. That case lands in the
                    // catch, just like a parse failure.
                    val adapter =
                        Objects.requireNonNull(binder.rv.adapter)
                    adapter.notifyItemRangeInserted(
                        start,
                        pageVideos.size
                    )
                } catch (e: Exception) {
                    // A failed page parse or append lowers pageNumber by one. Unlike a failed
                    // refresh, it shows no toast.
                    pageNumber--
                    e.printStackTrace()
                }
            }
        }

        /**
         * Errors end both indicators whichever branch this callback serves, and only a load-more
         * lowers pageNumber.
         */
        override fun onError(str: String) {
            binder.srl.finishRefresh()
            binder.srl.finishLoadMore()
            if (!isRefresh) pageNumber--
        }
    }
}
