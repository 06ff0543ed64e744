/*
 * Plays the episodes of one series, identified by the "id" intent extra, with the screen kept on
 * and an episode list in a bottom sheet. initContent sets up the window, the sheet and its episode
 * adapter. It then shows a loading dialog and posts a detail request with bookId, handing this
 * activity to DetailCallback. title, cover, chapters and playerHelper are never assigned in this
 * class. Until they are set, saveWatchHistory returns early, and the lifecycle methods skip the
 * player. saveWatchHistory keeps at most 100 history entries, newest first, with one entry per
 * series id.
 */
package com.telrelin.video.hmdj.player

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.WindowManager
import com.telrelin.video.PlayerBarInsetsListener
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.ButtonClickListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaPlayerBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import app.media.EpisodeAdapter
import app.player2.DetailCallback
import app.player2.VideoPlayerController
import app.player2.ItemClickListener
import app.player2.PageChangeListener
import sheet.SheetToggleListener
import app.support.DialogHelper2
import com.telrelin.video.hmdj.utils.HemaHistoryManager
import com.telrelin.video.hmdj.utils.HemaShortDrama
import java.util.Locale

class HemaPlayerActivity : BaseActivity<ActivityHemaPlayerBinding>() {
    /**
     * Read from the "id" extra. It is sent as the request's bookId and stored as the history id.
     */
    var bookId: String? = null
    @JvmField
    var title: String? = null
    var cover: String? = null
    var isInitialized = false
    var isContentExpanded = false
    val gson: Gson = GsonFactory.getSingletonGson()
    val episodes = ArrayList<com.velmetra.libs.videocache.TrackInfo>()
    /**
     * Chapter maps indexed by episode. saveWatchHistory reads "chapterName" from the entry at the
     * saved index.
     */
    var chapters: ArrayList<HashMap<String, Any>>? = null
    var startPosition = 0
    /**
     * Unregistered from viewPager in onDestroy when set.
     */
    var pageChangeListener: PageChangeListener? = null
    var episodeAdapter: EpisodeAdapter? = null
    /**
     * Holds the player and its views. onDestroy releases the player and clears those views.
     */
    var playerHelper: VideoPlayerController? = null

    override fun initContent() {
        bookId = intent.getStringExtra("id")
        startPosition = intent.getIntExtra("start_position", DEFAULT_START)
        // Keeps the display on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().bottomBar, PlayerBarInsetsListener(23))
        val immersionBar = ImmersionBar.with(this)
        // Requests light status-bar text and light navigation icons rather than dark ones.
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.init()
        val behavior: BottomSheetBehavior<LinearLayoutCompat> =
            BottomSheetBehavior.from<LinearLayoutCompat>(getBinding().bottomSheet)
        // The sheet must be hideable before STATE_HIDDEN can be set, so it starts hidden. The
        // card's click listener receives this behavior.
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val show: SheetToggleListener =
            SheetToggleListener(behavior, 1)
        getBinding().card.setOnClickListener(show)
        // Starts empty with selectedPosition -1, which lies outside any valid index.
        episodeAdapter = EpisodeAdapter(ArrayList())
        episodeAdapter!!.selectedPosition = -1
        val i: ItemClickListener =
            ItemClickListener(this, behavior)
        episodeAdapter!!.itemClickListener = i
        getBinding().episodeList.setAdapter(episodeAdapter)
        val seriesId = bookId
        DialogHelper2.showLoadingDialog(getContext())
        val params = HashMap<String?, Any?>()
        // seriesId!! throws if the intent had no "id" extra. The loading dialog is already showing
        // at that point, and no request is made.
        params.put("bookId", seriesId!!)
        // The response goes to DetailCallback, which is given this activity.
        HemaShortDrama.request(
            "https://portal-api.example/free-video-portal/portal/1131",
            params,
            DetailCallback(this)
        )
        getBinding().infoCard.setOnClickListener(ButtonClickListener(16, this))
    }

    /**
     * Shows a 1-based index. For example, currentIndex 0 with 80 episodes reads "全集 · 选集(1/80)".
     */
    fun updateEpisodeCount(currentIndex: Int, totalEpisodes: Int) {
        getBinding().jsTv.setText(
            String.format(
                Locale.CHINA,
                "全集 · 选集(%d/%d)",
                currentIndex + 1,
                totalEpisodes
            )
        )
    }

    fun saveWatchHistory(episodeIndex: Int) {
        // Ignores calls made before chapters is set, or with an index outside its range.
        if (chapters == null || episodeIndex < 0 || episodeIndex >= chapters!!.size) return

        val chapter = chapters!!.get(episodeIndex)
        // A missing chapterName becomes the text "null", because toString is called on a nullable
        // value.
        val chapterName = chapter!!.get("chapterName").toString()

        val history = HistoryBean()
        history.id = bookId
        history.title = title
        history.cover = cover
        history.lastPosition = episodeIndex
        history.lastChapterName = chapterName

        // A null or empty bookId saves nothing.
        if (TextUtils.isEmpty(history.id)) return
        val all = HemaHistoryManager.loadHistory(this)
        // 若已存在，则先移除老记录，实现移动到最前
        var exist = -1
        // Finds the first entry with the same id, so each series keeps a single entry.
        for (i in all.indices) {
            if (history.id.equals(all.get(i).id)) {
                exist = i
                break
            }
        }
        if (exist >= 0) all.removeAt(exist)
        history.updateTime = System.currentTimeMillis()
        // 新记录添加到最前，并限制最大条数≤100
        all.add(0, history)
        // For example, 100 stored entries plus a new id give 101, and subList keeps indices 0 to
        // 99, which drops the oldest.
        var toSave: MutableList<HistoryBean> = all
        if (toSave.size > 100) {
            // 只保留最新的100条
            toSave = toSave.subList(0, 100)
        }
        // Writes the list as JSON under "history_list" in "hema_history_pref". apply writes to
        // disk asynchronously.
        val sp: SharedPreferences =
            getSharedPreferences("hema_history_pref", MODE_PRIVATE)
        sp.edit()
            .putString("history_list", GsonFactory.getSingletonGson().toJson(toSave))
            .apply()
    }

    public override fun onResume() {
        super.onResume()
        // Resumes playback only if a player exists.
        if (playerHelper != null && playerHelper!!.player != null) playerHelper!!.player!!
            .play()
    }

    public override fun onPause() {
        super.onPause()
        // Pauses playback when the activity leaves the foreground, if a player exists.
        if (playerHelper != null && playerHelper!!.player != null) playerHelper!!.player!!
            .pause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        val binder = getBinding()
        if (pageChangeListener != null) {
            binder.viewPager.unregisterOnPageChangeCallback(pageChangeListener!!)
        }
        if (playerHelper != null) {
            // 释放播放器资源
            if (playerHelper!!.player != null) {
                // Releases the player first and then nulls it, so any code that checks player for
                // null skips the released instance.
                playerHelper!!.player!!.release()
                playerHelper!!.player = null
            }
            // 清理视图引用
            playerHelper!!.playerView = null
            playerHelper!!.pager = null
            playerHelper!!.topBar = null
        }
    }

    companion object {
        /**
         * Start index used when the intent carries no "start_position".
         */
        const val DEFAULT_START = 0
    }
}
