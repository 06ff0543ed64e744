/*
 * Drives one ExoPlayer that is shared by the pages of a ViewPager2 of TrackInfo videos. selectPage
 * moves the player onto the chosen page's PlayerView and wires that page's title, cover button,
 * insets and gestures. It then plays the item's local path, or resolves a direct URL on a pool of
 * three threads, and also resolves the next two items ahead of time. Results come back through
 * UrlCallback; UrlFetchListener acts only while its index still equals currentIndex. The player,
 * list, index and views are shared state that AutoAdvanceListener and PlayerGestureListener read.
 */
package app.lorbero

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import pager.SjmnPagerAdapter
import app.dispatch5.DispatchRunnable
import app.reader.ui.ToolClickListener
import com.google.android.material.card.MaterialCardView
import com.velmetra.libs.videocache.TrackInfo
import com.velmetra.libs.videocache.VideoCacheHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.CustomLorbeRoControlsBinding
import com.telrelin.toolbox.player.sjmn.SjmnPlayerActivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class LorbeRoController(activity: SjmnPlayerActivity) {

    /**
     * The player, the toasts and the gesture detectors are all built on the application context.
     */
    val appContext: Context = activity.applicationContext
    var player: ExoPlayer? = null
    var viewPager: ViewPager2? = null
    var videoList: ArrayList<TrackInfo>? = null
    /**
     * -1 means no page; AutoAdvanceListener pages to currentIndex + 1, and UrlFetchListener
     * compares its own index against this value.
     */
    var currentIndex = -1
    var currentPlayerView: PlayerView? = null
    var currentCardView: MaterialCardView? = null
    var controlsOverlayView: View? = null
    /**
     * Three threads let the current page's lookup and up to two prefetch lookups from one
     * selectPage call run at once.
     */
    val urlFetchExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    val mainHandler = Handler(Looper.getMainLooper())
    val speedOptions = floatArrayOf(0.75f, 1f, 1.5f, 2f, 2.5f, 3f)
    /**
     * Index 1 of speedOptions is 1f, which matches playbackSpeed's starting value; the two must
     * move together.
     */
    var speedIndex = 1
    var playbackSpeed = 1f

    /**
     * Every request passes through LorbeRoInterceptor; connects and reads each time out after 5
     * seconds, and failed connections are retried.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.interceptors().add(LorbeRoInterceptor())
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(5L, TimeUnit.SECONDS)
        builder.readTimeout(5L, TimeUnit.SECONDS)
        builder.build()
    }

    /**
     * The single player is built once, on a DefaultMediaSourceFactory fed by VideoCacheHelper's
     * factory; AutoAdvanceListener is attached here, so the end of any video advances the pager.
     */
    init {
        val builder = ExoPlayer.Builder(appContext)
        builder.setMediaSourceFactory(DefaultMediaSourceFactory(VideoCacheHelper.createFactory(appContext)))
        player = builder.build()
        player!!.repeatMode = Player.REPEAT_MODE_OFF
        player!!.playWhenReady = true
        player!!.addListener(AutoAdvanceListener(this))
    }

    /**
     * Replaces the item and reapplies playbackSpeed each time, which also drops a 3f speed left
     * over from a long press.
     */
    fun playUrl(url: String) {
        if (player == null) {
            return
        }
        player!!.setMediaItem(MediaItem.fromUri(url))
        player!!.setPlaybackSpeed(playbackSpeed)
        player!!.prepare()
        player!!.playWhenReady = true
        player!!.play()
    }

    /**
     * Does nothing without a list or for an out-of-range index, such as index 5 of 5 videos.
     */
    fun selectPage(viewPager2: ViewPager2, index: Int) {
        val contents = videoList ?: return
        if (index < 0 || index >= contents.size) {
            return
        }

        // ViewPager2's first child is its internal RecyclerView; a holder exists only once the
        // page at index has been laid out.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(index) as SjmnPagerAdapter.ViewHolder?
        if (viewHolder == null) {
            // The page's view holder is not available yet.
            viewPager2.post(DispatchRunnable(this, index, viewPager2, 1))
            return
        }

        currentCardView = viewHolder.cardView
        val oldPlayerView = currentPlayerView
        val newPlayerView = viewHolder.playerView
        // switchTargetView moves the player from the old view to the new one; on first use, or
        // when the view is the same, the player is simply set.
        if (oldPlayerView != null && oldPlayerView != newPlayerView) {
            PlayerView.switchTargetView(player!!, oldPlayerView, newPlayerView)
        } else {
            newPlayerView.setPlayer(player)
        }
        currentPlayerView = newPlayerView

        val content = contents[index]
        // The overlay is optional; when it is set, its title shows the album and its cover button
        // gets a ToolClickListener for this item.
        controlsOverlayView?.let { overlay ->
            overlay.findViewById<TextView>(R.id.tv_title)?.text = content.album
            overlay.findViewById<View>(R.id.ib_cover)?.setOnClickListener(
                ToolClickListener(3, this, content)
            )
        }

        // Padding is applied at once if root insets are known; otherwise insets are requested so
        // that InsetsListener applies them later.
        newPlayerView.findViewById<View>(android.R.id.content)?.let { targetView ->
            ViewCompat.setOnApplyWindowInsetsListener(targetView, InsetsListener(this, targetView))
            ViewCompat.getRootWindowInsets(newPlayerView)?.let { insets ->
                applyInsets(targetView, insets)
            } ?: ViewCompat.requestApplyInsets(targetView)
        }

        // A new detector is bound to this page's view on each selection, so gestures act on the
        // page now showing.
        newPlayerView.setOnTouchListener(
            GestureTouchListener(
                this,
                GestureDetector(
                    appContext,
                    PlayerGestureListener(this, newPlayerView)
                ),
                0
            )
        )

        // Stops the previous video before the new source is known, so it does not keep playing
        // while a URL is being resolved.
        player!!.stop()
        val localPath = content.localPath
        // A non-empty local path plays at once; otherwise the artist and url go to a
        // UrlResolveTask on the pool.
        if (!localPath.isNullOrEmpty()) {
            playUrl(localPath)
        } else {
            urlFetchExecutor.execute(
                UrlResolveTask(
                    this,
                    content.artist,
                    content.url,
                    UrlFetchListener(index, this, content),
                    0
                )
            )
        }

        // Resolve the next two videos ahead of time.
        for (i in (index + 1)..(index + 2)) {
            // Uses return, not continue, since every later index is past the end too: with 9
            // videos, index 7 prefetches 8, then stops at 9.
            if (i >= contents.size) {
                return
            }
            val prefetchContent = contents[i]
            // Only items without a local path are resolved ahead; their results go to a
            // PrefetchListener for that item.
            if (prefetchContent.localPath.isNullOrEmpty()) {
                urlFetchExecutor.execute(
                    UrlResolveTask(
                        this,
                        prefetchContent.artist,
                        prefetchContent.url,
                        PrefetchListener(prefetchContent),
                        0
                    )
                )
            }
        }
    }

    /** The names SjmnPlayerActivity uses for the overlay, the executor and the current page. */
    var overlayView: View?
        get() = controlsOverlayView
        set(value) { controlsOverlayView = value }
    val executor: ExecutorService get() = urlFetchExecutor
    var currentPage: PlayerView?
        get() = currentPlayerView
        set(value) { currentPlayerView = value }

    /** Steps to the next speed of speedOptions (wrapping round) and shows it on [button]. */
    fun switchSpeed(button: TextView) {
        // From index 5 (3f) the next index is (5 + 1) % 6 = 0, which is 0.75f.
        speedIndex = (speedIndex + 1) % speedOptions.size
        playbackSpeed = speedOptions[speedIndex]
        (player as androidx.media3.common.Player?)?.setPlaybackSpeed(playbackSpeed)
        button.text = formatSpeed(playbackSpeed)
    }

    /**
     * Gets the result of resolving a URL: either the direct URL or an error message.
     */
    interface UrlCallback {
        fun onSuccess(url: String)
        fun onError(message: String)
    }

    class UrlFetchListener(
        private val index: Int,
        private val owner: LorbeRoController,
        private val content: TrackInfo
    ) : UrlCallback {

        override fun onSuccess(url: String) {
            // A reply for a page that is no longer current is dropped, so a slow lookup cannot
            // start the wrong video.
            if (index != owner.currentIndex) {
                return
            }
            // Stores the resolved URL on the TrackInfo before playing it.
            content.setDirectUrl(url)
            owner.playUrl(url)
        }

        override fun onError(message: String) {
            // Errors are shown only for the current page, with the message added to the toast
            // text.
            if (index != owner.currentIndex) {
                return
            }
            Toast.makeText(
                owner.appContext,
                "视频直链获取失败: $message",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        // Keeps the controls clear of the bottom system insets.
        @JvmStatic
        fun applyInsets(view: View, insets: WindowInsetsCompat) {
            // Binds the controls layout onto view and pads only its bottom edge, using the bottom
            // value of insets.getInsets(519).
            CustomLorbeRoControlsBinding.bind(view).uiContainer.setPadding(
                0,
                0,
                0,
                insets.getInsets(519).bottom
            )
        }

        /** The label of speed [index] of the speed list. */
        @JvmStatic
        fun speedText(index: Int): String = formatSpeed(floatArrayOf(0.75f, 1f, 1.5f, 2f, 2.5f, 3f)[index])

        /**
         * Whole speeds print as "%d.0X", so 2f gives "2.0X"; other speeds use two decimals, so
         * with a dot separator 0.75f gives "0.75X" and 1.5f gives "1.50X".
         */
        @JvmStatic
        fun formatSpeed(speed: Float): String {
            val truncated = speed.toInt()
            // A speed equals its truncated int only when it is a whole number.
            return if (speed == truncated.toFloat()) {
                java.lang.String.format(Locale.getDefault(), "%d.0X", truncated)
            } else {
                java.lang.String.format(Locale.getDefault(), "%.2fX", speed).replace(".00", ".0")
            }
        }
    }
}
