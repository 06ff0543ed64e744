/*
 * Plays the episodes of one playlet chosen by the "id" extra. initContent prepares the screen and
 * a hidden bottom sheet holding the episode list, which opens when the card is tapped, then shows
 * a dialog and requests the playlet info, handing the result to PlayerDataLoadCallback with this
 * activity. The lifecycle methods pause, resume and release the player held by playerManager only
 * once it exists. saveHistory stores a newest-first list of viewed playlets in shared preferences,
 * with at most one entry per id and at most 100 entries.
 */
package com.telrelin.video.qmdj.player

import android.text.TextUtils
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.ActionClickListener
import com.telrelin.toolbox.activity.ActivityActionListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaPlayerBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import app.feed.BottomSheetItemClickListener
import app.feed.PlayerDataLoadCallback
import app.feed.PlayerPageChangeCallback
import app.feed.VideoFeedController
import app.media.EpisodeAdapter
import app.support.DialogHelper2
import com.telrelin.video.qmdj.utils.TorlebexHistoryManager
import utils.RequestHelper
import java.util.Locale

class TorlebexPlayerActivity : BaseActivity<ActivityHemaPlayerBinding>() {

    val gson: Gson = GsonFactory.getSingletonGson()
    val pendingItems = ArrayList<com.velmetra.libs.videocache.TrackInfo>()

    /**
     * Taken from the intent; it is required for the info request and saveHistory returns without
     * saving when it is empty.
     */
    var playletId: String? = null
    var startPosition: Int = 0
    var playerManager: VideoFeedController? = null
    /**
     * saveHistory reads this list by episode position, so its indexes must match the positions
     * passed in.
     */
    var episodes: ArrayList<HashMap<String, Any>>? = null
    var episodeAdapter: EpisodeAdapter? = null
    var cover: String? = null
    /**
     * Keeps title a plain field with no generated getTitle() or setTitle(), which would clash with
     * Activity's own title methods.
     */
    @JvmField
    var title: String? = null
    var loading = false

    /**
     * Kept so onDestroy can unregister it from the pager.
     */
    var pageListener: PlayerPageChangeCallback? = null
    override fun initContent() {
        playletId = intent.getStringExtra("id")
        // Defaults to the first episode when the extra is absent.
        startPosition = intent.getIntExtra("start_position", 0)
        // Keeps the screen on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 处理底部栏的 Insets
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottomBar,
            com.telrelin.video.PlayerBarInsetsListener(21)
        )

        // 沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.javaClass
        // Light status and navigation bar icons; init() applies them, so it must come after the
        // setters.
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.init()

        // 初始化 BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The hidden state is only accepted when the sheet is hideable, so this must be set before
        // the state.
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        // 点击名片弹出选集列表
        binding.card.setOnClickListener(ActivityActionListener(12, behavior))

        // 初始化 EpisodeAdapter
        episodeAdapter = EpisodeAdapter(1, ArrayList())
        // -1 matches no row, so nothing is selected before episodes load.
        episodeAdapter!!.selectedPosition = -1
        // 设置选集点击事件
        episodeAdapter!!.itemClickListener = BottomSheetItemClickListener(this, behavior)
        binding.episodeList.adapter = episodeAdapter

        // 加载短剧数据
        val id = playletId
        DialogHelper2.show(this)
        val params = HashMap<String, String>()
        // Throws if the intent carried no "id"; EpisodeClickListener always sets one.
        params["playlet_id"] = id!!
        params["playlet_privacy"] = "1"
        params["tab"] = "s"
        params["read_preference"] = "s"
        params["track_id"] = "481EC7F8-AEA4-4DD9-937E-1D10B9B5205A1756152280"
        // A GET request; its result goes to PlayerDataLoadCallback, which receives this activity.
        RequestHelper.sendRequest(
            "https://api-read.qmplaylet.com/player/api/v1/playlet/info",
            "GET",
            params,
            false,
            PlayerDataLoadCallback(this)
        )
        binding.infoCard.setOnClickListener(ActionClickListener(17, this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // 释放播放器
        if (pageListener != null) {
            // Stops page callbacks from reaching the activity after it is destroyed.
            binding.viewPager.unregisterOnPageChangeCallback(pageListener!!)
        }
        if (playerManager != null) {
            if (playerManager!!.player != null) {
                // Releases the player, then drops the controller's references to it and to the
                // views so they are not kept after the activity is gone.
                playerManager!!.player!!.release()
                playerManager!!.player = null
            }
            playerManager!!.playerView = null
            playerManager!!.viewPager = null
            playerManager!!.overlayLayout = null
        }


    }

    override fun onPause() {
        super.onPause()
        // Nothing happens before the controller and player exist; onResume mirrors this with
        // play().
        if (playerManager != null && playerManager!!.player != null) {
            playerManager!!.player!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (playerManager != null && playerManager!!.player != null) {
            playerManager!!.player!!.play()
        }
    }

    fun saveHistory(position: Int) {
        val eps = episodes
        // Out-of-range positions are ignored: with 20 episodes, position 20 saves nothing.
        if (eps != null && position >= 0 && position < eps.size) {
            val episode = eps[position]
            // The chapter name is the episode's "sort" value as text; a missing key becomes
            // "null".
            val chapterTitle = episode["sort"].toString()
        
            val history = HistoryBean().apply {
                setId(playletId)
                setTitle(this@TorlebexPlayerActivity.title)
                setCover(this@TorlebexPlayerActivity.cover)
                setLastPosition(position)
                setLastChapterName(chapterTitle)
            }
        
            if (TextUtils.isEmpty(history.getId())) return
        
            val historyList = TorlebexHistoryManager.loadHistory(this)
        
            // 移除已存在的记录
            for (i in 0..<historyList.size) {
                // The case-sensitive id match removes at most the first entry with that id; the
                // break also prevents indexing past the shortened list.
                if (history.getId().equals(historyList.get(i).getId(), ignoreCase = false)) {
                    historyList.removeAt(i)
                    break
                }
            }
        
            // 添加新记录到头部
            history.setUpdateTime(System.currentTimeMillis())
            // Inserting at index 0 keeps the list newest-first.
            historyList.add(0, history)
        
            // 只保留最近100条
            val finalList = if (historyList.size > 100) {
                // With 101 entries, the first 100 are kept and the oldest is dropped; the sublist
                // is copied so it does not depend on historyList.
                ArrayList(historyList.subList(0, 100))
            } else {
                historyList
            }
        
            // 保存
            getSharedPreferences("torlebex_history_pref", MODE_PRIVATE).edit()
                .putString("history_list", GsonFactory.getSingletonGson().toJson(finalList))
                .apply()
        }
    }


    /**
     * 更新选集标签
     */
    fun updateEpisodeLabel(position: Int, total: Int) {
        // Positions are zero-based, so position 0 of 30 shows as (1/30).
        binding.jsTv.setText(String.format(Locale.CHINA, "全集 · 选集(%d/%d)", position + 1, total))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
