/*
 * Plays one drama's episodes. The launching intent supplies id, title, cover, content and start
 * position. initContent shows those details, prepares a hidden episode sheet and an empty adapter,
 * then queues a TaskRunnable on the shared HongGuoShortDrama executor, which reports through a
 * PlaylistLoadCallback bound to this activity. episodes, playerHolder and pageChangeListener are
 * never assigned in this class, so each lifecycle method null-checks them before use. addToHistory
 * saves the chosen episode into a newest-first list capped at 100 entries, and updateEpisodeLabel
 * renders the episode counter.
 */
package com.telrelin.video.hgdj.player

import android.text.TextUtils
import android.view.WindowManager

import com.telrelin.video.PlayerBarInsetsListener
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.ButtonClickListener
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHemaPlayerBinding
import com.telrelin.video.hmdj.bean.HistoryBean

import app.media.EpisodeAdapter
import com.telrelin.video.hgdj.utils.HongguoHistoryManager
import com.telrelin.video.hgdj.utils.HongGuoShortDrama
import sheet.SheetToggleListener
import app.player.EpisodeSelectListener
import app.player.PlaylistLoadCallback
import app.player.VideoPagerController
import app.support.DialogHelper2
import app.support.TaskRunnable

import com.velmetra.libs.videocache.TrackInfo
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class HongguoPlayerActivity : BaseActivity<ActivityHemaPlayerBinding>() {
    /**
     * Used here only to serialize the history list in addToHistory.
     */
    private val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Supplies the valid index range for addToHistory; while it is null, no history is written.
     */
    @JvmField
    var episodes: ArrayList<HashMap<String, Any>>? = null
    @JvmField
    var videoId: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var cover: String? = null
    @JvmField
    var episodeAdapter: EpisodeAdapter? = null
    @JvmField
    val episodeItems = ArrayList<TrackInfo>()
    @JvmField
    var playerHolder: VideoPagerController? = null
    @JvmField
    var pageChangeListener: PlaylistLoadCallback.PageChangeListener? = null
    /**
     * Read from the start_position extra, which defaults to 0 when absent.
     */
    @JvmField
    var startPosition = 0 // Store start position
    @JvmField
    var isKeepScreen = false

    public override fun initContent() {
        videoId = getIntent().getStringExtra("id")
        startPosition = getIntent().getIntExtra("start_position", 0) // Receive start position
        // Keeps the display on for as long as this window is shown, whether or not a video is
        // playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar, PlayerBarInsetsListener(21))
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.init()
        // The sheet starts fully hidden. isHideable must be true before the state is set, or
        // BottomSheetBehavior would not accept STATE_HIDDEN.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.card.setOnClickListener(SheetToggleListener(behavior, 0))

        // The adapter starts with no items and selectedPosition -1, which matches no row. Its
        // click listener receives the sheet behavior together with this activity.
        episodeAdapter = EpisodeAdapter(ArrayList())
        episodeAdapter?.selectedPosition = -1
        episodeAdapter?.itemClickListener = EpisodeSelectListener(this, behavior)
        binding.episodeList.setAdapter(episodeAdapter)
        title = getIntent().getStringExtra("title")
        cover = getIntent().getStringExtra("cover")
        content = getIntent().getStringExtra("content")
        binding.title.setText(title)
        // Title and content come straight from the extras. The cover is then loaded with
        // Int.MIN_VALUE sizes, which is Glide's original-size value, so the image is not
        // downsampled before centerCrop, and it cross-fades in.
        binding.content.setText(content)
        (Glide.with(context).load(cover).centerCrop()
            .override(Int.MIN_VALUE, Int.MIN_VALUE))
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image)
        val id = videoId
        // The loading dialog opens before the request is queued; nothing in this method closes it.
        DialogHelper2.showLoadingDialog(context)
        val appContext = context
        // 单例初始化（双重检查锁）
        if (HongGuoShortDrama.instance == null) {
            synchronized(HongGuoShortDrama::class.java) {
                if (HongGuoShortDrama.instance == null) {
                    HongGuoShortDrama.instance = HongGuoShortDrama(appContext)
                }
            }
        }
        // Non-null at this point, because the block above creates the instance when none exists,
        // checking again under the class lock.
        val manager = HongGuoShortDrama.instance!!
        // id!! makes the "id" extra mandatory: without it this line throws. The load runs on the
        // manager's executor, and its result reaches this activity through PlaylistLoadCallback.
        val task = TaskRunnable(manager, id!!, id, PlaylistLoadCallback(this), 7)
        manager.executor.execute(task)
        binding.infoCard.setOnClickListener(ViewClickHandler(13, this))
        binding.downButton.setOnClickListener(ButtonClickListener(14, this))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The page callback is unregistered before the player is released.
        if (pageChangeListener != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener!!)
        }
        // After release the holder's player and view references are cleared, so the holder no
        // longer points at this activity's views.
        if (playerHolder != null) {
            if (playerHolder!!.player != null) {
                playerHolder!!.player!!.release()
                playerHolder!!.player = null
            }
            playerHolder!!.playerView = null
            playerHolder!!.viewPager = null
            playerHolder!!.rootLayout = null
        }
    }

    public override fun onPause() {
        super.onPause()
        // Until a holder with a player exists, pause and resume do nothing.
        if (playerHolder != null && playerHolder!!.player != null) {
            playerHolder!!.player!!.pause()
        }
    }

    public override fun onResume() {
        super.onResume()
        if (playerHolder != null && playerHolder!!.player != null) {
            playerHolder!!.player!!.play()
        }
    }

    fun addToHistory(episodeIndex: Int) {
        // A missing list or an out-of-range index writes nothing. For example, with 10 episodes
        // only indices 0 to 9 are accepted.
        if (episodes == null || episodeIndex < 0 || episodeIndex >= episodes!!.size) {
            return
        }

        // 创建历史记录对象
        val record = HistoryBean()
        record.setId(videoId)
        record.setTitle(title)
        record.setContent(content)
        record.setCover(cover)
        record.setLastPosition(episodeIndex)
        // The stored chapter name is one-based, so index 2 becomes 第3集.
        record.setLastChapterName("第" + (episodeIndex + 1) + "集")
        // 1. 确保视频 ID 有效
        if (TextUtils.isEmpty(record.getId())) {
            return
        }

        val historyItems = HongguoHistoryManager.load(this)

        // 2. 清除旧记录：遍历列表，查找并移除 ID 相同的旧记录
        var existingIndex = -1
        for (i in historyItems.indices) {
            // 区分大小写比较 ID
            if (record.getId().equals(historyItems[i].getId(), ignoreCase = false)) {
                existingIndex = i
                break
            }
        }
        if (existingIndex != -1) {
            // 找到旧记录，将其移除。之后新记录会被添加到顶部。
            historyItems.removeAt(existingIndex)
        }

        // 3. 添加新记录到顶部
        record.setUpdateTime(System.currentTimeMillis()) // 设置当前时间
        historyItems.add(0, record) // 添加到索引 0（列表顶部）

        // 4. 限制列表大小，最多保存 100 条
        val MAX_HISTORY_COUNT = 100
        // subList is a view over historyItems. If the insert brings the count to 101, the entry at
        // index 100 (the oldest) is dropped and 100 are saved.
        val listToSave = if (historyItems.size > MAX_HISTORY_COUNT) {
            historyItems.subList(0, MAX_HISTORY_COUNT) // 截取前 MAX_HISTORY_COUNT 条
        } else {
            historyItems
        }

        // The whole list is rewritten as one JSON string under history_list. apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        val sp = getSharedPreferences("hongguo_history_pref", MODE_PRIVATE)
        sp.edit().putString("history_list", gson.toJson(listToSave)).apply()
    }

    fun updateEpisodeLabel(currentPos: Int, total: Int) {
        // currentPos is shown one-based, so currentPos 0 with total 40 renders (1/40).
        // Locale.CHINA fixes how the digits are formatted.
        binding.jsTv.setText(String.format(Locale.CHINA, "全集 · 选集(%d/%d)", currentPos + 1, total))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
