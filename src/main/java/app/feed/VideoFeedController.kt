/*
 * Owns one ExoPlayer for a paged video feed and moves it between pages. playItemAt attaches the
 * player to the page's PlayerView, wires the overlay and gestures, and either plays the track's
 * stored local path or asks fetchVideoUrl for one. ChapterInfoCallback parses the API reply and
 * posts the outcome to the main thread, where PageLoadCallback plays it only if that page is still
 * current. The next two tracks are resolved ahead through ContentCallback, which stores their URLs
 * so later visits skip the request.
 */
package app.feed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.videocache.TrackInfo
import com.velmetra.libs.videocache.VideoCacheHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.DispatchRunnable
import com.telrelin.toolbox.activity.ExceptionRunnable
import com.telrelin.toolbox.activity.TaskRunnable
import com.telrelin.toolbox.activity.UiTaskRunnable
import app.click.DispatchClickListener
import com.telrelin.video.hmdj.utils.HemaShortDrama
import pager.SjmnPagerAdapter
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.common.MediaItem
import java.util.Locale

/**
 * 视频播放的核心逻辑：播放器管理、视频URL获取、页面切换等。
 */
class VideoFeedController(context: Context) {
    // 核心依赖和状态
    val appContext: Context = context.applicationContext
    /**
     * Built once in init; playItemAt dereferences it with !! and relies on it staying non-null.
     */
    var player: ExoPlayer? = null
    /**
     * Starts at -1, before any page; async callbacks compare against it to drop stale results.
     */
    var currentIndex = -1
    var items: ArrayList<TrackInfo>? = null

    // UI 控件引用
    var playerView: PlayerView? = null
    var viewPager: ViewPager2? = null
    var infoCard: MaterialCardView? = null
    var overlayLayout: ConstraintLayout? = null

    // 播放设置状态
    var speedIndex = 1
    var playbackSpeed = 1.0f

    // 辅助工具和常量
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * speedIndex 1 selects 1.0f here, matching the initial playbackSpeed.
     */
    val speeds = floatArrayOf(0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f)

    init {
        // --- 播放器初始化 ---
        val dataSourceFactory = VideoCacheHelper.createFactory(appContext)
        // Routes all media loading through the cache helper's data source factory.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        player = ExoPlayer.Builder(appContext)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .apply {
                // Repeat must stay off so a finished video reaches STATE_ENDED, which
                // PlayerEventListener uses to advance to the next page.
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = true
                addListener(PlayerEventListener(this@VideoFeedController)) // 注册事件监听器
            }
    }

    /**
     * 播放指定索引的视频。这是核心播放方法。
     * @param pager ViewPager2的实例，用于查找对应的ViewHolder
     * @param index 要播放的视频的索引
     */
    fun playItemAt(pager: ViewPager2, index: Int) {
        val currentItems = items ?: return
        if (index < 0 || index >= currentItems.size) return

        // 1. 找到ViewPager当前页面对应的ViewHolder
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val holder =
            recyclerView.findViewHolderForAdapterPosition(index) as SjmnPagerAdapter.ViewHolder?

        // 如果找不到 ViewHolder，说明UI还没准备好，延迟到下一帧再试
        if (holder == null) {
            // ViewPager2 may not have bound the page yet; posting retries on a later frame until
            // the holder exists.
            pager.post { this.playItemAt(pager, index) }
            return
        }

        // 2. 从ViewHolder中获取本页的UI控件
        infoCard = holder.infoCard
        val newPlayerView = holder.playerView

        // 3. 将播放器视图切换到本页
        val oldPlayerView = playerView
        // switchTargetView moves the player from the previous page's view to this one; the else
        // branch covers the first call and re-selecting the same view.
        if (oldPlayerView != null && oldPlayerView != newPlayerView) {
            // 使用 ExoPlayer 的官方方法进行视图切换
            PlayerView.switchTargetView(player!!, oldPlayerView, newPlayerView)
        } else {
            newPlayerView.player = player // 直接设置
        }

        this.playerView = newPlayerView

        // 5. 准备视频数据
        val track = currentItems[index]
        overlayLayout?.let { overlay ->
            overlay.findViewById<TextView>(R.id.tv_caption)?.text = track.album
            overlay.findViewById<View>(R.id.btn_chapter_info)
                ?.setOnClickListener(DispatchClickListener(11, this, track))
        }

        // 为当前视频设置手势监听器
        val gestureDetector =
            GestureDetector(appContext, GestureHandler(this@VideoFeedController, newPlayerView))
        // A fresh detector and touch listener are installed on each call, so gestures act on the
        // view that now holds the player.
        newPlayerView.setOnTouchListener(PlayerTouchListener(this, gestureDetector))

        player!!.stop() // 停止上一个视频

        // A stored local path skips the network request; otherwise playback starts once
        // PageLoadCallback receives the URL.
        if (track.localPath.isNullOrEmpty()) {
            fetchVideoUrl(
                track.artist,
                track.url,
                PageLoadCallback(index, this@VideoFeedController, track)
            )
        } else {
            playUrl(track.localPath)
        }

        // 7. 为后面的视频预先获取URL，以便快速加载
        if (items != null) {
            // Prefetches up to two following tracks; e.g. index 5 with 7 items fetches index 6,
            // then i = 7 ends the method via return.
            for (i in index + 1..index + 2) {
                if (i >= items!!.size) return
                val nextTrack = items!![i]
                if (nextTrack.localPath.isNullOrEmpty()) {
                    fetchVideoUrl(nextTrack.artist, nextTrack.url, ContentCallback(nextTrack))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatSpeed(speed: Float): String {
            // Whole numbers print with one decimal, e.g. 2.0f becomes "2.0X"; others use two
            // decimals, so 0.75f gives "0.75X" and 1.001f gives "1.00X", which is trimmed to
            // "1.0X".
            return if (speed == speed.toInt().toFloat()) {
                String.format(Locale.getDefault(), "%d.0X", speed.toInt())
            } else {
                // 格式化为两位小数，保留一位小数的核心逻辑
                String.format(Locale.getDefault(), "%.2fX", speed).replace(".00", ".0")
            }
        }
    }

    /**
     * 用于处理页面切换时的视频URL加载回调。
     */
    private class PageLoadCallback(
        private val index: Int,
        private val controller: VideoFeedController,
        private val track: TrackInfo
    ) : LoadCallback {
        /**
         * A late response for a page the user has left is dropped, so it cannot restart playback
         * on the wrong page.
         */
        override fun onSuccess(url: String) {
            // 确保回调时，用户仍停留在对应页面
            if (index == controller.currentIndex) {
                track.setLocalPath(url)
                controller.playUrl(url)
            }
        }

        override fun onError(message: String) {
            if (index == controller.currentIndex) {
                Toast.makeText(controller.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // region 视频URL获取逻辑
    /**
     * 获取视频的真实播放URL。
     */
    fun fetchVideoUrl(artistId: String, chapterId: String, callback: LoadCallback) {
        try {
            val ids = ArrayList<String>()
            ids.add(artistId)
            // The artist id is passed both on its own and as the single entry of the id list.
            HemaShortDrama.requestChapterInfo(chapterId, artistId, ids, ChapterInfoCallback(callback))
        } catch (e: Exception) {
            // Synchronous failures are posted to the main handler too, like the results from
            // ChapterInfoCallback.
            mainHandler.post(UiTaskRunnable(14, callback, e))
        }
    }

    /**
     * 内部类，用于处理API返回结果并解析成URL。
     */
    private inner class ChapterInfoCallback(private val callback: LoadCallback) :
        HemaShortDrama.ResultCallback<String> {
        /**
         * Expects a shape like {"chapterInfo":[{"content":{"mp4Url":...}}]} and reads only the
         * first chapter entry; a null body fails the String cast and lands in the exception
         * branch.
         */
        override fun onSuccess(responseBody: String?) {
            try {
                // 使用类型令牌解析JSON
                val gson = GsonFactory.getSingletonGson()
                val type = PlayerInfoToken().type

                val jsonMap = gson.fromJson<Any>(responseBody as String, type) as Map<*, *>
                val chapterInfo = jsonMap["chapterInfo"] as List<*>?

                if (chapterInfo != null && !chapterInfo.isEmpty() &&
                    (chapterInfo[0] as Map<*, *>)["content"] != null
                ) {
                    val content = (chapterInfo[0] as Map<*, *>)["content"] as Map<*, *>
                    if (content.containsKey("mp4Url")) {
                        val url = ((chapterInfo[0] as Map<*, *>)["content"] as Map<*, *>)["mp4Url"]!!
                            .toString()
                        mainHandler.post(TaskRunnable(13, callback, url))
                        return
                    }
                }
                // Reached when the list is missing or empty, the first entry has no content, or
                // content lacks mp4Url.
                mainHandler.post(DispatchRunnable(5, callback))
            } catch (e: Exception) {
                mainHandler.post(ExceptionRunnable(9, callback, e))
            }
        }

        override fun onError(errorMessage: String) {
            mainHandler.post(UiTaskRunnable(15, callback, errorMessage))
        }
    }
    // endregion

    interface LoadCallback {
        fun onSuccess(url: String)
        fun onError(message: String)
    }

    fun playUrl(playUrl: String?) {
        val mPlayer = player ?: return
        val source = MediaItem.fromUri(playUrl ?: "")
        mPlayer.setMediaItem(source)
        // Reapplying playbackSpeed makes each new video start at the chosen speed, dropping any
        // triple speed set by a long press.
        mPlayer.setPlaybackSpeed(playbackSpeed)
        mPlayer.prepare()
        mPlayer.playWhenReady = true
        mPlayer.play()
    }
}
