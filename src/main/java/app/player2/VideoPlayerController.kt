/*
 * Drives one shared ExoPlayer across the pages of a ViewPager2 of episodes. setup must run first:
 * it supplies the pager, track list and top bar and registers ActivityHolder for page changes.
 * playAt then moves the player onto the bound page's PlayerView. It plays a cached localPath or
 * requests a URL through HemaShortDrama, and it prefetches the next two tracks. Request results go
 * through ChapterFetchCallback and are posted to the main-thread handler before a ResultListener
 * such as ResultHandler receives them.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telrelin.video.hmdj.utils.HemaShortDrama
import com.telrelin.video.hmdj.utils.HemaShortDrama.ResultCallback
import app.click.DispatchClickListener
import app.dispatch5.DispatchRunnable as DeferredRunnable
import app.comic.DispatchRunnable
import app.reader.ui.ToolClickListener
import touch.TouchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.videocache.TrackInfo
import com.velmetra.libs.videocache.VideoCacheHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.ActionClickListener
import com.telrelin.toolbox.activity.ErrorResultRunnable
import com.telrelin.toolbox.activity.TaskRunnable
import com.telrelin.toolbox.activity.UiTaskRunnable
import com.telrelin.toolbox.compose.CallbackRunner
import java.util.ArrayList
import java.util.Locale
import pager.SjmnPagerAdapter

class VideoPlayerController(context: Context) {
    val context: Context = context.applicationContext
    /**
     * Request outcomes are posted through this handler so they run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var card: MaterialCardView? = null

    // 倍速配置
    val speeds = floatArrayOf(0.75f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f)
    /**
     * Index into speeds; the value 1 selects 1.0f, which matches speed.
     */
    var speedIndex = 1
    var speed = 1.0f

    var player: ExoPlayer? = null

    // 数据
    var pager: ViewPager2? = null
    var items: ArrayList<TrackInfo>? = null

    var playerView: PlayerView? = null

    var topBar: ConstraintLayout? = null
    /**
     * Stays -1 until a page is current; ResultHandler discards results whose position differs from
     * it.
     */
    var currentIndex = -1

    // 播放地址请求回调
    interface ResultListener {
        fun onSuccess(url: String)
        fun onFailure(error: String)
    }


    init {
        player = ExoPlayer.Builder(this.context).setMediaSourceFactory(
            DefaultMediaSourceFactory(
                VideoCacheHelper.createFactory(
                    this.context
                )
            )
        ).build()
        // With repeat off and playWhenReady set, a prepared item starts at once and stops at its
        // end.
        player!!.repeatMode = Player.REPEAT_MODE_OFF
        player!!.playWhenReady = true
        player!!.addListener(PlayerStateListener(this))
    }

    /**
     * Must be called before playAt, which returns early while items is null.
     */
    fun setup(pager: ViewPager2, items: ArrayList<TrackInfo>, top: ConstraintLayout) {
        this.pager = pager
        this.items = items
        this.topBar = top

        ViewCompat.setOnApplyWindowInsetsListener(top) { v, insets ->
            v.setPadding(
                v.getPaddingLeft(),
                v.getPaddingTop(),
                v.getPaddingRight(),
                v.getPaddingBottom()
            )
            insets
        }

        val back = top.findViewById<View?>(R.id.back)
        back?.setOnClickListener(ActionClickListener(16, this))

        val bSpeed = top.findViewById<MaterialButton?>(R.id.btn_speed)
        if (bSpeed != null) {
            bSpeed.text = formatSpeed(speed)
            bSpeed.setOnClickListener(DispatchClickListener(10, this, bSpeed))
        }

        pager.registerOnPageChangeCallback(ActivityHolder(this, pager))
    }

    fun playAt(pager: ViewPager2, index: Int) {
        if (items == null || index < 0 || index >= items!!.size) return

        // The first child of a ViewPager2 is its internal RecyclerView. The holder for index is
        // null while that page is not laid out, and the work then goes to a DeferredRunnable
        // posted on the pager.
        val holder =
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index) as SjmnPagerAdapter.PagerHolder?
        if (holder == null) {
            pager.post(DeferredRunnable(this, index, pager, 4))
            return
        }

        card = holder.card
        val view = holder.playerView

        // 切换播放器视图
        val current = playerView
        // Moving between pages switches the video surface from the old view to the new one; on the
        // first call, or with the same view, the player is simply attached.
        if (current != null && current != view) {
            PlayerView.switchTargetView(player!!, current, view)
        } else {
            view.setPlayer(player)
        }
        playerView = view
        val info = items!![index]
        if (topBar != null) {
            val title = topBar!!.findViewById<TextView?>(R.id.title)
            title?.setText(info.album)

            val volume = topBar!!.findViewById<View?>(R.id.volume)
            volume?.setOnClickListener(ToolClickListener(8, this, info))
        }
        val listener = GestureListener(this, view)
        val detector = GestureDetector(context, listener)
        view.setOnTouchListener(TouchListener(this, detector, 1))

        // 播放控制
        player!!.stop()
        val localPath = info.localPath
        // A cached localPath plays at once; otherwise the URL is requested, and ResultHandler
        // plays it only if index is still current.
        if (localPath != null && !localPath.isEmpty()) {
            playUrl(localPath)
        } else {
            requestPlayUrl(
                info.artist,
                info.url, ResultHandler(index, this, info)
            )
        }

        // 预加载
        if (items != null) {
            // Prefetches up to two following tracks, e.g. index 3 of 5 requests only track 4;
            // tracks that already have a localPath are skipped.
            for (i in index + 1..index + 2) {
                if (i >= items!!.size) break
                val nextInfo = items!![i]
                val nextLocalPath = nextInfo.localPath

                if (nextLocalPath == null || nextLocalPath.isEmpty()) {
                    requestPlayUrl(
                        nextInfo.artist,
                        nextInfo.url,
                        PrefetchCallback(nextInfo)
                    )
                }
            }
        }
    }

    fun playUrl(url: String?) {
        val player = player ?: return
        // A null url becomes an empty URI string; the stored speed is applied again before prepare
        // and play.
        player.setMediaItem(MediaItem.fromUri(url ?: ""))
        player.setPlaybackSpeed(speed)
        player.prepare()
        player.playWhenReady = true
        player.play()
    }

    // 请求章节播放地址
    fun requestPlayUrl(bookName: String?, chapterId: String?, listener: ResultListener) {
        // The book name is also passed as a one-element list. An exception thrown while starting
        // the request is posted with the listener in an ErrorResultRunnable instead of
        // propagating.
        try {
            val bookNames: MutableList<String?> = ArrayList<String?>()
            bookNames.add(bookName)
            HemaShortDrama.requestChapterInfo(
                chapterId,
                bookName,
                bookNames,
                ChapterFetchCallback(
                    listener
                )
            )
        } catch (e: Exception) {
            handler.post(
                ErrorResultRunnable(
                    8,
                    listener,
                    e
                )
            )
        }
    }

    /**
     * Parses the chapter response and posts a single outcome to the main handler: a CallbackRunner
     * with the URL, a DispatchRunnable when no URL is found, or a UiTaskRunnable on a parse or
     * cast error.
     */
    inner class ChapterFetchCallback(val callback: ResultListener) :
        ResultCallback<String> {
        override fun onSuccess(result: String?) {
            val a = callback
            val h = this@VideoPlayerController
            try {
                val dataMap = GsonFactory.getSingletonGson()
                    .fromJson<HashMap<String?, Any?>?>(
                        result as String,
                        ChapterInfoMapType().type
                    ) as Map<*, *>
                // Only the first chapterInfo entry is read, shaped like
                // {"chapterInfo":[{"content":{"mp4Url":...}}]}; a missing or empty list, or null
                // content, falls through to not-found.
                val chapterInfo = dataMap["chapterInfo"] as List<*>?
                if (chapterInfo != null && !chapterInfo.isEmpty() && (chapterInfo[0] as Map<*, *>)["content"] != null) {
                    val contentMap =
                        ((chapterInfo[0] as Map<*, *>)["content"] as Map<*, *>)
                    if (contentMap.containsKey("mp4Url")) {
                        val realUrl = contentMap["mp4Url"]!!.toString()
                        h.handler.post(
                            CallbackRunner(
                                realUrl,
                                a,
                                4
                            )
                        )
                        // Returning here keeps the not-found runnable from also being posted.
                        return
                    }
                }

                h.handler.post(DispatchRunnable(28, a))
            } catch (e: Exception) {
                h.handler.post(
                    UiTaskRunnable(
                        12,
                        a,
                        e
                    )
                )
            }
        }

        /**
         * The error text reaches the listener through a TaskRunnable on the main handler.
         */
        override fun onFailure(error: String) {
            handler.post(
                TaskRunnable(11, callback, error)
            )
        }

    }
    // 辅助方法
    companion object {
        @JvmStatic
        fun formatSpeed(s: Float): String {
            // Whole values print as the integer plus ".0X", e.g. 2.0f gives "2.0X". Other values
            // use two decimals, e.g. 0.75f gives "0.75X" and 1.5f gives "1.50X". A rounded ".00",
            // as from 2.001f, becomes ".0".
            val i = s.toInt()
            return if (s == i.toFloat()) String.format(
                Locale.getDefault(),
                "%d.0X",
                i
            ) else String.format(Locale.getDefault(), "%.2fX", s).replace(".00", ".0")
        }
    }
}
