package com.telrelin.toolbox.player

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.media.PlayerActionClickListener
import app.media.PlayerRotateClickListener
import app.media.SkipConfigSaveListener
import app.reader.ui.VideoTouchListener
import com.google.android.material.textfield.TextInputEditText
import java.util.HashMap
import java.util.Locale

/**
 * The movie players' ExoPlayer host: builds a PlayerView with its overlays (status, seek,
 * brightness, volume) into the given container, plays one URL or a list of episodes, skips the
 * intro (pref `skip_config`), moves to the next episode at the end and hands gestures to
 * [PlayerGestureListener].
 */
class VideoPlayerHelper(@JvmField val activity: Activity, container: ViewGroup) {

    enum class GestureType { NONE, SEEK, BRIGHTNESS, VOLUME }

    /** VideoTouchListener's name for the gesture under way ([gestureMode]). */
    enum class TouchMode { NONE, SEEK, BRIGHTNESS, VOLUME }

    /** Called with the position and the episode map when an episode is chosen. */
    fun interface OnEpisodeSelectedListener {
        fun onEpisodeSelected(position: Int, episode: HashMap<String, Any>)
    }

    /** Called when playback fails, with the failing URL and the title it was started with. */
    fun interface OnPlayerErrorListener {
        fun onPlayerError(error: Exception, url: String?, name: String?)
    }

    val context: Context get() = activity

    private val root: FrameLayout = FrameLayout(activity)
    @JvmField val playerView: PlayerView = PlayerView(activity)
    var player: ExoPlayer? = ExoPlayer.Builder(activity).build()
    val exoPlayer: ExoPlayer? get() = player
    var audioManager: AudioManager? = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    // Gesture state written by PlayerGestureListener
    var locked = false
    var isLocked: Boolean
        get() = locked
        @JvmName("setIsLocked") set(value) { locked = value }
    var downX = 0f
    var downY = 0f
    var gestureMode = GestureType.NONE
    var seekStartPosition = 0L
    var seekTarget = C.TIME_UNSET
    var startVolume = 0
    var startBrightness = 0.5f
    var longPressSpeed = false

    // The same state under the names VideoTouchListener reads
    var touchMode: TouchMode
        get() = TouchMode.valueOf(gestureMode.name)
        set(value) { gestureMode = GestureType.valueOf(value.name) }
    var seekPosition: Long
        get() = seekTarget
        set(value) { seekTarget = value }
    /** True while a long press plays at 3x; on release the speed [seekValues][[seekIndex]] comes back. */
    var isSeeking: Boolean
        get() = longPressSpeed
        set(value) { longPressSpeed = value }
    val seekValues = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f)
    var seekIndex = 2
    val seekOverlay: View? get() = speedContainer
    val brightnessOverlay: View? get() = brightnessContainer
    val volumeOverlay: View? get() = volumeContainer

    // Overlays
    var status: TextView? = null
    var cachedUrl: View? = null
    var speedContainer: View? = null
    var speedText: TextView? = null
    var speedLabel: TextView? = null
    var speedIcon: ImageView? = null
    var brightnessContainer: View? = null
    var brightnessBar: ProgressBar? = null
    var brightnessText: TextView? = null
    var volumeContainer: View? = null
    var volumeBar: ProgressBar? = null
    var volumeText: TextView? = null
    var popupView: Dialog? = null
    var callbacks: Any? = null
    /** Set by the Compose movie screen; read by app.media.VideoPlaybackListener on a playback error. */
    var errorCallback: PlayerErrorCallback? = null
    /** The custom controls (lock button, the views hidden while locked), when a screen inflates them. */
    var controlsBinding: com.telrelin.toolbox.databinding.CustomPlayerControlsBinding? = null
    private var resizeIndex = 0

    // Playback
    var videoUrl: String? = null
    var videoTitle: String? = null
    var hasSkippedIntro = false
    var autoPlayNext = true
    var episodes: List<HashMap<String, Any>> = ArrayList()
    var currentEpisodeIndex = 0
    private var ascending = true
    private var episodeListener: OnEpisodeSelectedListener? = null
    private var errorListener: OnPlayerErrorListener? = null
    private var episodeAdapter: EpisodeAdapter? = null
    /** The episode list that follows the episode playing (app.media.VideoPlaybackListener). */
    val adapter: EpisodeAdapter? get() = episodeAdapter
    private var resumeOnStart = false
    /** playWhenReady kept over a pause of the host (the Compose player's lifecycle observer). */
    var savedPosition: Boolean
        get() = resumeOnStart
        set(value) { resumeOnStart = value }

    /** Checks twice a second whether the outro (pref `skip_config`/`outro_seconds`) has begun. */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var runnable: Runnable? = object : Runnable {
        override fun run() {
            checkOutro()
            handler?.postDelayed(this, 500L)
        }
    }

    val gestureDetector: GestureDetector? = GestureDetector(activity, PlayerGestureListener(this))
    private var topBar: View? = null

    init {
        root.setBackgroundColor(Color.BLACK)
        playerView.player = player
        root.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        buildOverlays()
        buildTopBar()
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Taps not taken by a gesture reach the PlayerView, whose controller (play/pause, time
        // bar) shows the top bar with it.
        playerView.setOnTouchListener(VideoTouchListener(1, this))
        playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility -> topBar?.visibility = visibility })
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) = onStateChanged(state)
            override fun onPlayerError(error: PlaybackException) {
                cachedUrl?.visibility = View.GONE
                val listener = errorListener
                if (listener != null) listener.onPlayerError(error, videoUrl, videoTitle)
                else showMessage("播放失败", false)
            }
        })
        runnable?.let { handler?.postDelayed(it, 500L) }
        val brightness = activity.window.attributes.screenBrightness
        if (brightness >= 0) startBrightness = brightness
    }

    fun root(): View = root
    fun playerView(): PlayerView = playerView
    fun getPlayerView(): PlayerView = playerView
    fun controller(): Player = player!!

    private fun label(size: Float): TextView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        textSize = size
    }

    private fun overlayBox(): LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(0x99000000.toInt())
        val pad = (12 * activity.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
    }

    private fun buildOverlays() {
        val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        cachedUrl = ProgressBar(activity).also { it.visibility = View.GONE; root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
        status = label(14f).also {
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).apply { bottomMargin = 48 })
        }
        val speedBox = overlayBox()
        speedIcon = ImageView(activity).also { speedBox.addView(it) }
        speedText = label(16f).also { speedBox.addView(it) }
        speedLabel = label(12f).also { speedBox.addView(it) }
        speedContainer = speedBox
        root.addView(speedBox, center)
        val brightnessBox = overlayBox()
        brightnessBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).also { it.max = 100; brightnessBox.addView(it, LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        brightnessText = label(14f).also { brightnessBox.addView(it) }
        brightnessContainer = brightnessBox
        root.addView(brightnessBox, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val volumeBox = overlayBox()
        volumeBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).also {
            it.max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
            volumeBox.addView(it, LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        volumeText = label(14f).also { volumeBox.addView(it) }
        volumeContainer = volumeBox
        root.addView(volumeBox, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Back, cast, skip settings and rotate, in a row over the top of the video. */
    private fun buildTopBar() {
        val bar = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        fun button(text: String, listener: View.OnClickListener) = label(14f).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setOnClickListener(listener)
            bar.addView(this)
        }
        button("返回", PlayerActionClickListener(this, 0))
        bar.addView(View(activity), LinearLayout.LayoutParams(0, 1, 1f))
        button("选集", PlayerRotateClickListener(this, 1))
        val speed = button(formatSpeed(seekValues[seekIndex]), View.OnClickListener { })
        speed.setOnClickListener {
            seekIndex = (seekIndex + 1) % seekValues.size
            player?.setPlaybackSpeed(seekValues[seekIndex])
            speed.text = formatSpeed(seekValues[seekIndex])
        }
        button("投屏", PlayerActionClickListener(this, 1))
        button("跳过", View.OnClickListener { showSkipSettings() })
        button("旋转", PlayerRotateClickListener(this, 0))
        topBar = bar
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    /** Intro/outro seconds, saved by SkipConfigSaveListener into `skip_config`. */
    fun showSkipSettings() {
        val prefs = activity.getSharedPreferences("skip_config", Context.MODE_PRIVATE)
        val intro = TextInputEditText(activity).apply { hint = "片头（秒）"; setText(prefs.getInt("intro_seconds", 15).toString()) }
        val outro = TextInputEditText(activity).apply { hint = "片尾（秒）"; setText(prefs.getInt("outro_seconds", 0).toString()) }
        val box = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(intro); addView(outro) }
        AlertDialog.Builder(activity).setTitle("跳过片头片尾").setView(box)
            .setPositiveButton("保存", SkipConfigSaveListener(intro, activity, outro))
            .setNegativeButton("取消", null).show()
    }

    private fun onStateChanged(state: Int) {
        if (state == Player.STATE_BUFFERING) {
            cachedUrl?.visibility = View.VISIBLE
        }
        if (state == Player.STATE_READY) {
            cachedUrl?.visibility = View.GONE
            status?.visibility = View.GONE
            val exo = player
            if (!hasSkippedIntro && exo != null && exo.duration != C.TIME_UNSET) {
                val introMillis = activity.getSharedPreferences("skip_config", Context.MODE_PRIVATE)
                    .getInt("intro_seconds", 15).coerceAtLeast(0) * 1000L
                if (exo.currentPosition < introMillis && introMillis < exo.duration) {
                    exo.seekTo(introMillis)
                    Toast.makeText(activity, "已跳过片头", Toast.LENGTH_SHORT).show()
                }
                hasSkippedIntro = true
            }
        }
        if (state == Player.STATE_ENDED && episodes.isNotEmpty()) {
            val next = if (ascending) currentEpisodeIndex + 1 else currentEpisodeIndex - 1
            if (next in episodes.indices) selectEpisode(next, true)
            else showMessage("播放完毕，已是最后一集", false)
        }
    }

    private fun checkOutro() {
        val exo = player ?: return
        val duration = exo.duration
        if (duration == C.TIME_UNSET || !exo.isPlaying || episodes.isEmpty()) return
        val outroMillis = activity.getSharedPreferences("skip_config", Context.MODE_PRIVATE).getInt("outro_seconds", 0) * 1000L
        if (outroMillis <= 0 || duration - exo.currentPosition > outroMillis) return
        val next = if (ascending) currentEpisodeIndex + 1 else currentEpisodeIndex - 1
        if (next in episodes.indices) {
            exo.pause()
            Toast.makeText(activity, "已跳过片尾", Toast.LENGTH_SHORT).show()
            selectEpisode(next, true)
        }
    }

    fun showMessage(text: String, loading: Boolean) = showLoading(text, loading)

    /** Shows a status line over the video; [loading] also shows the spinner. */
    fun showLoading(text: String, loading: Boolean) {
        status?.text = text
        status?.visibility = View.VISIBLE
        cachedUrl?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun playUrl(url: String?, name: String?) = startPlayback(url, name, 0L)

    /** Plays [url] from [startPosition] ms; the intro is skipped only when starting from 0. */
    fun startPlayback(url: String?, name: String?, startPosition: Long) {
        val exo = player ?: return
        if (url.isNullOrEmpty()) {
            showLoading("暂无播放地址", false)
            return
        }
        videoUrl = url
        videoTitle = name
        hasSkippedIntro = startPosition > 0
        showLoading(if (name.isNullOrEmpty()) "视频加载中" else "正在播放：$name", true)
        exo.setMediaItem(MediaItem.fromUri(url), startPosition)
        exo.prepare()
        exo.play()
    }

    fun setEpisodes(list: List<HashMap<String, Any>>, index: Int, listener: OnEpisodeSelectedListener?) {
        episodes = list
        currentEpisodeIndex = index
        episodeListener = listener
        // The episode list that the 选集 button opens
        val names = list.map { it["name"].toString() }.toTypedArray()
        popupView = AlertDialog.Builder(activity).setTitle("选集")
            .setItems(names) { _, which -> selectEpisode(which, true) }.create()
    }

    /** Marks episode [index]; with [play] it is handed to the episode listener to be played. */
    fun selectEpisode(index: Int, play: Boolean) {
        if (index !in episodes.indices) return
        currentEpisodeIndex = index
        episodeAdapter?.setSelection(index)
        if (play) episodeListener?.onEpisodeSelected(index, episodes[index])
    }

    fun setAdapter(adapter: EpisodeAdapter) { episodeAdapter = adapter }
    fun setAscending(value: Boolean) { ascending = value }
    fun setPlayerErrorListener(listener: OnPlayerErrorListener?) { errorListener = listener }
    fun getEpisodeIndex(): Int = currentEpisodeIndex
    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L
    fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    fun pause() {
        val exo = player ?: return
        resumeOnStart = exo.playWhenReady
        exo.pause()
    }

    fun resume() {
        if (resumeOnStart) player?.play()
    }

    fun release() {
        runnable?.let { handler?.removeCallbacks(it) }
        player?.release()
        player = null
        playerView.player = null
    }

    /** Back leaves landscape first, then closes the activity. */
    fun handleBack() {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.finish()
        }
    }

    fun onConfigurationChanged(config: Configuration) {
        val landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        val params = root.layoutParams ?: return
        params.height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else (activity.resources.displayMetrics.widthPixels * 9 / 16)
        root.layoutParams = params
    }

    /**
     * The right-hand speed drawer (app.click.ClickHandler2 8 shows it): one row per speed of
     * [seekValues], the current one ([seekIndex]) highlighted; a tap applies that speed to the player,
     * as the speed drawer of the other player helpers does.
     */
    inner class CustomDrawerPopupView(context: Context) : com.lxj.xpopup.core.DrawerPopupView(context) {
        override fun getImplLayoutId(): Int = com.telrelin.toolbox.R.layout.popup_speed

        override fun onCreate() {
            super.onCreate()
            val recyclerView = findViewById<androidx.recyclerview.widget.RecyclerView>(com.telrelin.toolbox.R.id.rv)
            val adapter = com.telrelin.toolbox.adapter.PlayerSpeedAdapter(ArrayList(seekValues.map { formatSpeed(it) }))
            adapter.setOnItemClickListener { _, _, position ->
                player?.setPlaybackSpeed(seekValues[position])
                seekIndex = position
                adapter.setSelection(seekIndex)
            }
            adapter.setSelection(seekIndex)
            recyclerView.adapter = adapter
        }
    }

    /**
     * The right-hand display-ratio drawer (app.media.PlayerControlClickListener shows it): fit, fill
     * the width, fill the height, fill the container, as in the other player helpers' drawer.
     */
    inner class CustomDrawerPopupView1(context: Context) : com.lxj.xpopup.core.DrawerPopupView(context) {
        override fun getImplLayoutId(): Int = com.telrelin.toolbox.R.layout.popup_speed

        override fun onCreate() {
            super.onCreate()
            val recyclerView = findViewById<androidx.recyclerview.widget.RecyclerView>(com.telrelin.toolbox.R.id.rv)
            val adapter = com.telrelin.toolbox.adapter.PlayerSpeedAdapter(arrayListOf("默认显示比例", "宽度充满容器", "高度充满容器", "填充整个容器"))
            adapter.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
                    1 -> playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    2 -> playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    3 -> playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
                resizeIndex = position
                adapter.setSelection(resizeIndex)
            }
            adapter.setSelection(resizeIndex)
            recyclerView.adapter = adapter
        }
    }

    companion object {
        @JvmStatic
        fun formatSpeed(speed: Float): String = if (speed % 1f == 0f) "${speed.toInt()}.0X" else "${speed}X"

        /** mm:ss, or h:mm:ss from one hour. */
        @JvmStatic
        fun formatTime(millis: Long): String {
            val total = (millis.coerceAtLeast(0L) / 1000)
            val h = total / 3600
            val m = total % 3600 / 60
            val s = total % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
