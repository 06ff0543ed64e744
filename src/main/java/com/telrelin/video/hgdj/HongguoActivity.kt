/*
 * Shows a three-column grid of videos fetched page by page, where pull-to-refresh starts over at
 * the first page and load-more appends the next one. initContent wires the refresh layout, and its
 * autoRefresh starts the first load. loadPage hands a LandingPageTask to the executor of the
 * shared HongGuoShortDrama, and VideoListCallback parses the JSON reply's data.video_data array
 * into maps. A refresh installs a new adapter over a fresh videoList, while load-more appends to
 * that same list and notifies the inserted range, so videoList must stay the current adapter's
 * backing list. currentPage is shared state that load-more advances and failures roll back.
 */
package com.telrelin.video.hgdj

import adapter.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.MultiListener
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import app.network.task.LandingPageTask
import java.util.ArrayList
import java.util.HashMap

class HongguoActivity : BaseActivity<ActivityProfileDetailBinding>() {

    /**
     * Page last requested: refresh resets it to DEFAULT_INDEX, load-more pre-increments it, and a
     * failed load-more steps it back so the same page is requested again next time.
     */
    var currentPage: Int = DEFAULT_INDEX
    /**
     * Backing list of the current adapter; a refresh replaces the reference, while a load-more
     * appends to it in place.
     */
    private var videoList = ArrayList<HashMap<String, Any>>()
    private var newVideos = ArrayList<HashMap<String, Any>>()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiListener(26, this))
        binding.toolbar.title = "红果短剧"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickHandler(10, this))
        // Until the first successful refresh replaces it, this adapter has no item click listener.
        binding.rv.adapter = MultiTypeAdapter(videoList, false)
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.layoutManager = GridLayoutManager(context,3)

        // Clears the no-more-data flag and reloads from page 0 in replace mode.
        binding.srl.setOnRefreshListener { refreshLayout ->
            refreshLayout.resetNoMoreData()
            currentPage = DEFAULT_INDEX
            loadPage(currentPage, true)
        }
        // With currentPage at 0, the first load-more requests page 1 and leaves currentPage at 1.
        binding.srl.setOnLoadMoreListener { refreshLayout -> loadPage(++currentPage, false) }
        // Triggers the refresh listener above, which performs the initial load.
        binding.srl.autoRefresh()
    }

    /**
     * Creates the shared HongGuoShortDrama on first use, then runs the page task on its executor;
     * isRefresh picks replace or append in the callback.
     */
    fun loadPage(page: Int, isRefresh: Boolean) {
        // lazily create the shared request manager
        if (HongGuoShortDrama.instance == null) {
            synchronized(HongGuoShortDrama::class.java) {
                if (HongGuoShortDrama.instance == null) {
                    HongGuoShortDrama.instance = HongGuoShortDrama(this)
                }
            }
        }
        // The task runs on the manager's executor, so loadPage returns before any result arrives;
        // the callback's refresh flag records which mode this request was made in.
        val requestManager = HongGuoShortDrama.instance!!
        val task = LandingPageTask(requestManager, page, VideoListCallback(isRefresh), 1)
        requestManager.executor.execute(task)
    }

    private inner class VideoListCallback(private val refresh: Boolean) : HongGuoShortDrama.RequestCallback<String> {
        override fun onSuccess(result: Any?) {
            val json = result as String
            if (refresh) {
                binding.srl.finishRefresh()
                try {
                    // Parsing takes three steps: the reply becomes a map, data is re-serialized
                    // and parsed into a map, and video_data is re-serialized and parsed into a
                    // list of maps. A missing key or a wrong shape makes a cast throw, which is
                    // caught below and leaves the old list shown.
                    val root = GsonFactory.getSingletonGson().fromJson<Any?>(json, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    val data = GsonFactory.getSingletonGson().fromJson<Any?>(GsonFactory.getSingletonGson().toJson(root["data"]), object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    videoList = GsonFactory.getSingletonGson().fromJson<Any?>(GsonFactory.getSingletonGson().toJson(data["video_data"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any>>
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    // A new adapter is built because videoList now refers to a different list
                    // object than the one the old adapter holds.
                    val adapter = MultiTypeAdapter(videoList, false)
                    adapter.onItemClickListener = VideoClickListener(this@HongguoActivity)
                    binding.rv.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    val root = GsonFactory.getSingletonGson().fromJson<Any?>(json, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    val data = GsonFactory.getSingletonGson().fromJson<Any?>(GsonFactory.getSingletonGson().toJson(root["data"]), object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                    newVideos = GsonFactory.getSingletonGson().fromJson<Any?>(GsonFactory.getSingletonGson().toJson(data["video_data"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any>>
                    videoList.addAll(newVideos)
                    // The start index is the old size: with 30 items and 15 new ones, addAll gives
                    // 45, so the call inserts at 30 with a count of 15.
                    binding.rv.adapter!!.notifyItemRangeInserted(videoList.size - newVideos.size, newVideos.size)
                } catch (e: Exception) {
                    // Undoes the pre-increment from the load-more listener so the failed page is
                    // retried.
                    currentPage--
                    e.printStackTrace()
                }
            }
        }

        override fun onError(error: String) {
            // Both finish calls are made because this callback may serve either mode; only a
            // load-more failure rolls back currentPage.
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (!refresh) currentPage--
        }

        private inner class VideoClickListener(private val activity: HongguoActivity) : BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, position: Int, item: Any?) {
                // Each item is a map parsed from video_data; a missing key reaches the intent as
                // the text "null" through toString.
                val video = item as HashMap<String, Any>
                val intent = Intent(activity.context, HongguoPlayerActivity::class.java)
                    .putExtra("id",video["series_id"].toString())
                    .putExtra("title",video["title"].toString())
                    .putExtra("cover",video["cover"].toString())
                    .putExtra("content",video["video_desc"].toString())
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item ids 0 and 1 are matched in onOptionsItemSelected, so they must change together.
        menu.add(Menu.NONE,0,Menu.NONE,"观看历史").setIcon(R.drawable.ic_history).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE,1,Menu.NONE,"搜索").setIcon(R.drawable.ic_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            0->{
                startActivity(Intent(this, HongguoHistoryActivity::class.java))
                true
            }
            1->{
                startActivity(Intent(this, HongguoSearchActivity::class.java))
                true
            }
            else->{
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
