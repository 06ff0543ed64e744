/*
 * Drives a paged short-video player that shares one ExoPlayer across every page of a ViewPager2.
 * setup wires in the pager, the track list and the root layout. showPage then moves the player
 * onto that page's PlayerView and either plays a stored address or asks HemaShortDrama to resolve
 * one. VideoUrlCallback parses the JSON reply and posts the outcome to the main looper for a
 * LoadCallback. ChapterLoadCallback plays the result only while its page is still current, and
 * ContentSaveCallback only stores it for pages fetched ahead.
 */
package app.player

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import pager.SjmnPagerAdapter
import com.telrelin.video.hmdj.utils.HemaShortDrama
import app.click.DispatchClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.videocache.TrackInfo
import com.velmetra.libs.videocache.VideoCacheHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.ActionClickListener
import com.telrelin.toolbox.activity.ErrorDeliveryRunnable
import com.telrelin.toolbox.activity.UiTaskRunnable
import java.util.Locale

class VideoPagerController(context: Context) {

    /**
     * Receives the outcome of one address lookup; VideoUrlCallback hands it to runnables posted on
     * mainHandler.
     */
    interface LoadCallback {
        fun onSuccess(videoUrl: String)
        fun onError(msg: String)
    }

    /**
     * Tracks in page order, indexed by showPage positions and by currentPage.
     * PlaybackEventListener reads its size to stop auto-advance at the end. It stays null until
     * setup runs, and showPage does nothing while it is null.
     */
    var chapters: ArrayList<TrackInfo>? = null

    val appContext: Context = context.applicationContext
    val mainHandler = Handler(Looper.getMainLooper())

    var player: ExoPlayer? = null
    /**
     * -1 means no page is current yet; ChapterLoadCallback compares its own page against this
     * value to drop stale results.
     */
    var currentPage: Int = -1

    /**
     * The PlayerView that currently holds the shared player, kept so showPage can switch the
     * player away from it.
     */
    var playerView: PlayerView? = null

    var viewPager: ViewPager2? = null
    /**
     * The card on the current page that a long press reveals.
     */
    var cardView: MaterialCardView? = null

    var rootLayout: ConstraintLayout? = null

    val speeds = floatArrayOf(0.75f, 1f, 1.5f, 2f, 2.5f, 3f)
    var repeatMode = Player.REPEAT_MODE_ONE
    var playbackSpeed = 1f
    /** Index into speeds of playbackSpeed (1 is 1x); the speed button (app.click.DispatchClickListener 9) steps it. */
    var speedIndex = 1

    init {
        // The media source factory comes from VideoCacheHelper, so items played by this player
        // load through that factory.
        player = ExoPlayer.Builder(appContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(VideoCacheHelper.createFactory(appContext)))
            .build()
        // Repeat is off so that a finished video reaches STATE_ENDED, which PlaybackEventListener
        // uses to turn to the next page.
        player?.repeatMode = Player.REPEAT_MODE_OFF
        player?.playWhenReady = true
        player?.addListener(PlaybackEventListener(this))
    }

    fun showPage(pager: ViewPager2, position: Int) {
        // Positions outside chapters, or a call made before setup, return without touching the
        // player.
        if (player == null || chapters == null || position < 0 || position >= chapters!!.size) return
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the page's holder is
        // looked up there; the holder is null until that page is laid out.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as SjmnPagerAdapter.ViewHolder?
        if (holder == null) {
            // 布局未就绪时延迟再试
            pager.post { showPage(pager, position) }
            return
        }
        cardView = holder.cardView
        val pv = holder.playerView
        // 切到新页时把单例 Player 转挂到新的 PlayerView
        if (playerView != null && playerView !== pv) {
            // switchTargetView moves the video output from the old view to the new one in one
            // step, so the old page stops showing the player.
            PlayerView.switchTargetView(player!!, playerView!!, pv)
        } else {
            pv.player = player
        }
        playerView = pv
        val track = chapters!![position]

        // The title and playlist button live in the shared root layout, so they are bound again
        // for each page shown.
        rootLayout?.findViewById<TextView>(R.id.tv_title)?.text = track.album.orEmpty()
        rootLayout?.findViewById<View>(R.id.iv_playlist)?.setOnClickListener(
            DispatchClickListener(9, this, track)
        )

        // A new detector and touch listener are installed each time a page is shown, bound to that
        // page's PlayerView.
        val gestureDetector =
            GestureDetector(appContext, DoubleTapGestureListener(this, pv))
        pv.setOnTouchListener(
            GestureTouchListener(this, gestureDetector)
        )

        // Stopping first drops the previous page's media before the new item is set or looked up.
        player!!.stop()
        val localPath = track.localPath
        // A localPath filled by an earlier lookup, including one fetched ahead, skips the network
        // request.
        if (!localPath.isNullOrEmpty()) {
            playUrl(localPath)
        } else {
            loadVideoUrl(track.artist.orEmpty(), track.url.orEmpty(), ChapterLoadCallback(position, this, track))
        }
        // 预先解析后面两页的视频地址
        if (chapters != null) {
            // Looks ahead only at the next two pages and skips any that already have a localPath.
            // For example, at position 3 of 5 tracks, page 4 is looked up and then i = 5 ends the
            // method.
            for (i in position + 1..position + 2) {
                if (i >= chapters!!.size) return
                val next = chapters!![i]
                if (!next.localPath.isNullOrEmpty()) continue
                loadVideoUrl(next.artist.orEmpty(), next.url.orEmpty(), ContentSaveCallback(next))
            }
        }
    }

    fun playUrl(url: String?) {
        // Does nothing once player is null, and a null url becomes an empty string. The stored
        // playbackSpeed is set on each new item so the chosen rate carries across pages.
        val local = player ?: return
        local.setMediaItem(MediaItem.fromUri(url ?: ""))
        local.setPlaybackSpeed(playbackSpeed)
        local.prepare()
        local.playWhenReady = true
        local.play()
    }

    fun loadVideoUrl(songName: String, appCode: String, callback: LoadCallback) {
        // An exception thrown synchronously by the request is caught here and handed to
        // ErrorNotifier on the main looper.
        try {
            val songNames = ArrayList<String>()
            // The song name is passed both on its own and as a one-element list.
            songNames.add(songName)
            HemaShortDrama.request(appCode, songName, songNames, VideoUrlCallback(callback))
        } catch (e: Exception) {
            mainHandler.post(ErrorNotifier(callback, e, 0))
        }
    }

    /**
     * Plays the lookup for the page being shown. A result that arrives after currentPage has moved
     * on is dropped and not stored, so a slow lookup cannot replace the current video.
     */
    class ChapterLoadCallback(
        private val page: Int,
        private val controller: VideoPagerController,
        private val track: TrackInfo
    ) : LoadCallback {
        override fun onSuccess(videoUrl: String) {
            if (page != controller.currentPage) return
            track.localPath = videoUrl
            controller.playUrl(videoUrl)
        }

        /**
         * Errors appear as a toast only while that page is still current.
         */
        override fun onError(msg: String) {
            if (page == controller.currentPage) {
                Toast.makeText(controller.appContext, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Declared inner so it can post through the controller's mainHandler; it moves every outcome
     * onto the main looper.
     */
    inner class VideoUrlCallback(private val callback: LoadCallback) :
        HemaShortDrama.ResultCallback<String> {
        override fun onSuccess(data: String?) {
            val callbackRef = callback
            val self = this@VideoPagerController
            try {
                val gson: Gson = GsonFactory.getSingletonGson()
                // The reply is read as a JSON object. A null or non-object reply throws and ends
                // in the catch below.
                val map = gson.fromJson<Any>(data as String, object : TypeToken<Map<String, Any>>() {}.type) as Map<*, *>
                // The expected shape is chapterInfo as a list whose first element holds a content
                // object containing mp4Url. A missing list, an empty list, a missing content or a
                // missing mp4Url each post the same error runnable and return.
                val list = map["chapterInfo"] as List<*>?
                    ?: run {
                        self.mainHandler.post(ErrorDeliveryRunnable(5, callbackRef))
                        return
                    }
                if (list.isEmpty() || (list[0] as Map<*, *>)["content"] == null) {
                    self.mainHandler.post(ErrorDeliveryRunnable(5, callbackRef))
                    return
                }
                val firstItem = list[0] as Map<*, *>
                val contentMap = firstItem["content"] as Map<*, *>
                if (!contentMap.containsKey("mp4Url")) {
                    self.mainHandler.post(ErrorDeliveryRunnable(5, callbackRef))
                    return
                }
                val itemMap = list[0] as Map<*, *>
                val innerMap = itemMap["content"] as Map<*, *>
                // Only the first chapter's mp4Url is used, converted to a string whatever its JSON
                // type.
                val videoUrl = innerMap["mp4Url"]!!.toString()
                self.mainHandler.post(UiTaskRunnable(11, callbackRef, videoUrl))
            } catch (e: Exception) {
                self.mainHandler.post(ErrorNotifier(callbackRef, e, 1))
            }
        }

        override fun onError(msg: String) {
            mainHandler.post(ErrorDeliveryRunnable(7, callback, msg))
        }
    }

    /**
     * Must run before showPage, which returns early while chapters is null.
     */
    fun setup(pager: ViewPager2, data: ArrayList<TrackInfo>, rootView: ConstraintLayout) {
        viewPager = pager
        chapters = data
        rootLayout = rootView

        // Pads the root view by the system bar insets so its controls sit clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        rootLayout?.findViewById<View>(R.id.iv_close)?.setOnClickListener(
            ActionClickListener(15, this)
        )
        // The rate button starts with the current speed label, for example 1.0X for the default
        // 1f.
        rootLayout?.findViewById<MaterialButton>(R.id.btn_rate)?.let { btn ->
            btn.text = formatSpeed(playbackSpeed)
            btn.setOnClickListener(DispatchClickListener(9, this, btn))
        }
        // Page changes are handled by PageChangeListener, which receives this controller and the
        // pager.
        pager.registerOnPageChangeCallback(PageChangeListener(this, pager))
    }

    companion object {
        @JvmStatic
        fun formatSpeed(speed: Float): String {
            val intPart = speed.toInt()
            return if (speed == intPart.toFloat()) {
                String.format(Locale.getDefault(), "%d.0X", intPart)
            } else {
                String.format(Locale.getDefault(), "%.2fX", speed).replace(".00", ".0")
            }
        }
    }
}
