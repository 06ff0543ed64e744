/*
 * Runs a full-screen live TV viewer that plays channel web pages in a WebView, with a drawer list
 * for picking channels. At start it fills the channel store from a built-in JSON list if the store
 * is empty, restores the last viewed index, and copies the channels into maps for the list
 * adapter. It then sets up the WebView and loads the current channel. playChannel, switchChannel
 * and showChannelHint all read and write currentIndex and move the adapter selection to match; the
 * last two also save the index. The WebView client injects a resize script from assets when each
 * page starts and reads a global flag when it finishes.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.adapter2.SelectableButtonAdapter
import app.click.ClickHandler2
import app.click.TouchListener
import dispatch.DispatchRunnable
import app.support.ChannelListTokenAlt
import app.support.Track

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.just.agentweb.AgentWebView
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDszbBinding

import java.io.IOException
import java.nio.charset.StandardCharsets

class DszbActivity : BaseActivity<ActivityDszbBinding>() {

    companion object {
        /**
         * Fallback position used whenever a stored or requested index falls outside the channel
         * list.
         */
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0
    }

    /**
     * Holds the Channel objects looked up by index, plus their persistence. It is assigned in
     * initContent, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var channelRepository: Track
    lateinit var channelAdapter: SelectableButtonAdapter
    lateinit var gestureDetector: GestureDetector
    var bottomSheet: BottomSheetDialog? = null
    var webView: AgentWebView? = null
    /**
     * Single position shared by every channel-changing method, the adapter selection and the saved
     * last-viewed index.
     */
    var currentIndex = 0
    /**
     * Script text read from assets on the first page start, then reused for every later page.
     */
    var videoResizeScript: String? = null

    /**
     * Map copy of the repository's channels built in initContent; the adapter reads entries from
     * this list rather than from the Channel objects.
     */
    var channels: ArrayList<HashMap<String, Any>> = ArrayList()

    // The channel listeners and dispatchers read this screen's state under these names.
    val track: Track? get() = channelRepository
    /**
     * Writing this only moves currentIndex; it loads nothing and leaves the adapter selection as
     * it was.
     */
    var index: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    /**
     * Returns the lateinit adapter, so reading it before initContent throws rather than yielding
     * null.
     */
    val adapter: SelectableButtonAdapter? get() = channelAdapter
    val channelList: ArrayList<HashMap<String, Any>> get() = channels
    /**
     * Same list as channelList, exposed under a second name.
     */
    val entries: ArrayList<HashMap<String, Any>> get() = channels
    val videoView: AgentWebView? get() = webView
    /** The channel sheet opened by a tap; a new tap or a pick closes it. */
    var dialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    /**
     * Delegates to switchChannel, which saves the index but shows no snackbar.
     */
    fun selectItem(position: Int) = switchChannel(position)

    /**
     * Delegates to showChannelHint, which loads the current channel and also shows its name and
     * number.
     */
    fun updateTrack() = showChannelHint()

    override fun initContent() {
        // binding is forced non-null here and below, so this method must run only after the
        // binding has been inflated.
        webView = binding!!.webview
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val screenWidth = resources.displayMetrics.widthPixels
        // Left padding equals the notch height, which keeps the content clear of a notch when the
        // device is held in landscape.
        binding!!.layout.setPadding(
            ImmersionBar.getNotchHeight(this),
            0,
            0,
            0
        )

        binding!!.drawer.addDrawerListener(DszbDrawerListener(this))
        channelRepository = Track(context)

        // Seeds the store only when it holds no channels, so a list saved earlier is never
        // overwritten.
        if (channelRepository.channels.size == 0) {
            try {
                val tempChannels: List<Track.Channel>? = channelRepository.gson.fromJson(
                    "[\n" +
                            "    {\"name\": \"CCTV-1 综合\", \"url\": \"https://tv.cctv.com/live/cctv1/\"},\n" +
                            "    {\"name\": \"CCTV-2 财经\", \"url\": \"https://tv.cctv.com/live/cctv2/\"},\n" +
                            "    {\"name\": \"CCTV-3 综艺\", \"url\": \"https://tv.cctv.com/live/cctv3/\"},\n" +
                            "    {\"name\": \"CCTV-4 中文国际（亚）\", \"url\": \"https://tv.cctv.com/live/cctv4/\"},\n" +
                            "    {\"name\": \"CCTV-5 体育\", \"url\": \"https://tv.cctv.com/live/cctv5/\"},\n" +
                            "    {\"name\": \"CCTV-5+ 体育赛事\", \"url\": \"https://tv.cctv.com/live/cctv5plus/\"},\n" +
                            "    {\"name\": \"CCTV-6 电影\", \"url\": \"https://tv.cctv.com/live/cctv6/\"},\n" +
                            "    {\"name\": \"CCTV-7 国防军事\", \"url\": \"https://tv.cctv.com/live/cctv7/\"},\n" +
                            "    {\"name\": \"CCTV-8 电视剧\", \"url\": \"https://tv.cctv.com/live/cctv8/\"},\n" +
                            "    {\"name\": \"CCTV-9 纪录\", \"url\": \"https://tv.cctv.com/live/cctvjilu/\"},\n" +
                            "    {\"name\": \"CCTV-10 科教\", \"url\": \"https://tv.cctv.com/live/cctv10/\"},\n" +
                            "    {\"name\": \"CCTV-11 戏曲\", \"url\": \"https://tv.cctv.com/live/cctv11/\"},\n" +
                            "    {\"name\": \"CCTV-12 社会与法\", \"url\": \"https://tv.cctv.com/live/cctv12/\"},\n" +
                            "    {\"name\": \"CCTV-13 新闻\", \"url\": \"https://tv.cctv.com/live/cctv13/\"},\n" +
                            "    {\"name\": \"CCTV-14 少儿\", \"url\": \"https://tv.cctv.com/live/cctvchild/\"},\n" +
                            "    {\"name\": \"CCTV-15 音乐\", \"url\": \"https://tv.cctv.com/live/cctv15/\"},\n" +
                            "    {\"name\": \"CCTV-16 奥林匹克\", \"url\": \"https://tv.cctv.com/live/cctv16/\"},\n" +
                            "    {\"name\": \"CCTV-17 农业农村\", \"url\": \"https://tv.cctv.com/live/cctv17/\"},\n" +
                            "    {\"name\": \"CCTV-6（央视频）\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600108442\"},\n" +
                            "    {\"name\": \"CCTV-4 中文国际（欧）\", \"url\": \"https://tv.cctv.com/live/cctveurope/\"},\n" +
                            "    {\"name\": \"CCTV-4 中文国际（美）\", \"url\": \"https://tv.cctv.com/live/cctvamerica/\"},\n" +
                            "    {\"name\": \"CCTV-4k\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002264\"},\n" +
                            "    {\"name\": \"CCTV-8k\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600156816\"},\n" +
                            "    {\"name\": \"CCTV风云剧场\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600099658\"},\n" +
                            "    {\"name\": \"CCTV第一剧场\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600099655\"},\n" +
                            "    {\"name\": \"CCTV怀旧剧场\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600099620\"},\n" +
                            "    {\"name\": \"优漫卡通\", \"url\": \"https://live.jstv.com/?channelId=667\"},\n" +
                            "    {\"name\": \"浙江少儿\", \"url\": \"https://www.cztv.com/liveTV/108\"},\n" +
                            "    {\"name\": \"广东少儿\", \"url\": \"https://www.gdtv.cn/tvChannelDetail/54\"},\n" +
                            "    {\"name\": \"嘉佳卡通\", \"url\": \"https://www.gdtv.cn/tvChannelDetail/66\"},\n" +
                            "    {\"name\": \"山东少儿\", \"url\": \"https://v.iqilu.com/live/sepd/\"},\n" +
                            "    {\"name\": \"北京卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002309\"},\n" +
                            "    {\"name\": \"江苏卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002521\"},\n" +
                            "    {\"name\": \"东方卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002483\"},\n" +
                            "    {\"name\": \"浙江卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002520\"},\n" +
                            "    {\"name\": \"湖南卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002475\"},\n" +
                            "    {\"name\": \"湖北卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002508\"},\n" +
                            "    {\"name\": \"广东卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002485\"},\n" +
                            "    {\"name\": \"广西卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002509\"},\n" +
                            "    {\"name\": \"黑龙江卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002498\"},\n" +
                            "    {\"name\": \"海南卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002506\"},\n" +
                            "    {\"name\": \"重庆卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002531\"},\n" +
                            "    {\"name\": \"深圳卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002481\"},\n" +
                            "    {\"name\": \"四川卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002516\"},\n" +
                            "    {\"name\": \"河南卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002525\"},\n" +
                            "    {\"name\": \"东南卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002484\"},\n" +
                            "    {\"name\": \"贵州卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002490\"},\n" +
                            "    {\"name\": \"江西卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002503\"},\n" +
                            "    {\"name\": \"辽宁卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002505\"},\n" +
                            "    {\"name\": \"安徽卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002532\"},\n" +
                            "    {\"name\": \"河北卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002493\"},\n" +
                            "    {\"name\": \"山东卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600002513\"},\n" +
                            "    {\"name\": \"天津卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600152137\"},\n" +
                            "    {\"name\": \"吉林卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190405\"},\n" +
                            "    {\"name\": \"陕西卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190400\"},\n" +
                            "    {\"name\": \"甘肃卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190408\"},\n" +
                            "    {\"name\": \"宁夏卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190737\"},\n" +
                            "    {\"name\": \"内蒙古卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190401\"},\n" +
                            "    {\"name\": \"云南卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190402\"},\n" +
                            "    {\"name\": \"山西卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190407\"},\n" +
                            "    {\"name\": \"青海卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190406\"},\n" +
                            "    {\"name\": \"西藏卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600190403\"},\n" +
                            "    {\"name\": \"新疆卫视\", \"url\": \"https://www.yangshipin.cn/tv/home?pid=600152138\"},\n" +
                            "    {\"name\": \"北京卫视（官网）\", \"url\": \"https://www.btime.com/btv/btvsy_index\"},\n" +
                            "    {\"name\": \"江苏卫视（官网）\", \"url\": \"https://live.jstv.com/\"},\n" +
                            "    {\"name\": \"东方卫视（官网）\", \"url\": \"https://live.kankanews.com/huikan?id=1\"},\n" +
                            "    {\"name\": \"浙江卫视（官网）\", \"url\": \"https://www.cztv.com/liveTV\"},\n" +
                            "    {\"name\": \"广东卫视（官网）\", \"url\": \"https://www.gdtv.cn/tvChannelDetail/43\"},\n" +
                            "    {\"name\": \"河南卫视（官网）\", \"url\": \"https://static.hntv.tv/kds/\"},\n" +
                            "    {\"name\": \"贵州卫视（官网）\", \"url\": \"https://www.gzstv.com/tv/ch01\"},\n" +
                            "    {\"name\": \"河北卫视（官网）\", \"url\": \"https://www.hebtv.com/19/19js/st/xdszb/index.shtml?index=0\"},\n" +
                            "    {\"name\": \"山东卫视（官网）\", \"url\": \"https://v.iqilu.com/live/sdtv/\"},\n" +
                            "    {\"name\": \"甘肃卫视（官网）\", \"url\": \"https://www.gstv.com.cn/zxc.jhtml\"},\n" +
                            "    {\"name\": \"内蒙古卫视（官网）\", \"url\": \"https://www.nmtv.cn/liveTv\"},\n" +
                            "    {\"name\": \"云南卫视（官网）\", \"url\": \"https://www.yntv.cn/live.html\"},\n" +
                            "    {\"name\": \"新疆卫视（官网）\", \"url\": \"https://www.xjtvs.com.cn/column/tv/434\"}\n" +
                            "]", ChannelListTokenAlt().type
                )
                // Replaces the repository list only when parsing produced a result; otherwise the
                // list stays empty and playChannel later returns without loading anything.
                if (tempChannels != null) {
                    channelRepository.channels = ArrayList(tempChannels)
                    channelRepository.saveChannels()
                }
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so the screen still opens, just with no
                // channels.
                e.printStackTrace()
            }
            // Saves once more whether or not the parse succeeded.
            channelRepository.saveChannels()
        }

        val lastViewedIndex = channelRepository.context
            .getSharedPreferences("TV_CHANNELS_PREFERENCES1", Context.MODE_PRIVATE)
            .getInt("last_viewed_channel_index1", 0)
        // Clamps a stale saved index; for example, a stored 12 with 10 channels gives
        // DEFAULT_INDEX 0, as does a negative value.
        currentIndex = if (lastViewedIndex < 0 || lastViewedIndex >= channelRepository.channels.size) {
            DEFAULT_INDEX
        } else {
            lastViewedIndex
        }

        // Gson round trip turns each Channel into a HashMap keyed by its JSON field names. The
        // result is a new list, so later changes to the repository list do not show up here.
        channels = GsonFactory.getSingletonGson()
            .fromJson<ArrayList<HashMap<String, Any>>>(
                GsonFactory.getSingletonGson().toJson(ArrayList(channelRepository.channels)),
                ArrayListMapTypeToken().type
            )

        channelAdapter = SelectableButtonAdapter(channels).apply {
            // Clears any selection before setSelectedPosition marks the restored channel.
            selectedPosition = -1
            // Both listeners receive this activity and act on it through the alias properties.
            itemClickListener = DszbItemClickListener(this@DszbActivity)
            itemLongClickListener = DeleteChannelListener(this@DszbActivity)
            setSelectedPosition(currentIndex)
        }

        binding!!.chaptersList.apply {
            // Brings the restored channel into view in the drawer list.
            smoothScrollToPosition(currentIndex)
            adapter = channelAdapter
        }

        binding!!.button1.setOnClickListener(ClickHandler2(29, this))

        val decorView = window.decorView
        // Hides the status and navigation bars; the sticky flag lets a swipe reveal them for a
        // moment without dropping the mode.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // The detector forwards recognised gestures to DszbGestureListener, which receives this
        // activity.
        gestureDetector = GestureDetector(this, DszbGestureListener(this))

        val settings = webView!!.settings
        // JavaScript is needed both by the channel pages' players and by the injected resize
        // script.
        settings.javaScriptEnabled = true
        // Wide viewport plus overview mode lays the page out at its own width and then scales it
        // to fit the screen.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        // Lets page video start on load without a tap, so switching channels starts playback at
        // once.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Reports a desktop browser user agent in place of the WebView default, so sites return
        // the pages they serve to desktop browsers.
        settings.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/139.0.0.0 Safari/537.36 Edg/139.0.0.0"

        webView!!.webViewClient = VideoResizeWebViewClient()
        webView!!.webChromeClient = WebChromeClient()
        webView!!.setOnTouchListener(TouchListener(2, this))
        webView!!.post(DispatchRunnable(28, this))
        // The WebView cannot take focus, so focus-driven key handling stays with the activity's
        // other views.
        webView!!.isFocusable = false

        // Loads the restored channel without saving the index or showing a hint.
        playChannel(currentIndex)
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.destroy()
            // Nulling the field marks the WebView as gone for the rest of teardown.
            webView = null
        }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the flags from initContent each time focus comes back, for example after a
            // sheet or dialog closes, so the bars are hidden again.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    fun playChannel(index: Int) {
        // Returns early with an empty list, so currentIndex keeps its old value.
        if (channels.isEmpty()) return
        // Out-of-range requests fall back to 0; with 10 channels, both 10 and -1 become 0.
        currentIndex = if (index < 0 || index >= channels.size) DEFAULT_INDEX else index

        val channel = channelRepository.getChannel(currentIndex)
        // Selection and loading happen only when the repository has a channel at that index.
        if (channel != null) {
            channelAdapter.setSelectedPosition(currentIndex)
            webView!!.loadUrl(channel.url!!)
        }
    }

    fun showChannelHint() {
        // Returns early, showing and loading nothing, when no channel exists at currentIndex.
        val channel = channelRepository.getChannel(currentIndex) ?: return

        val snackbar = Snackbar.make(
            binding!!.root,
            channel.name!!,
            BaseTransientBottomBar.LENGTH_LONG
        ).setAction(
            (currentIndex + 1).toString(),
            ActivityClickListener(0)
        )

        val backgroundColorStateList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        // The Material snackbar view is a ViewGroup whose first child is the SnackbarContentLayout
        // holding the message and action views; the casts below depend on that layout.
        val snackbarView = snackbar.view as ViewGroup
        snackbarView.setBackgroundTintList(backgroundColorStateList)

        val messageColor = Color.parseColor("#000000")
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageColor)

        val actionColor = Color.parseColor("#000000")
        (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)

        snackbar.show()

        // After the snackbar, this does the same work as switchChannel for currentIndex: select,
        // save, load and scroll.
        channelAdapter.setSelectedPosition(currentIndex)
        channelRepository.saveLastViewedIndex(currentIndex)
        webView!!.loadUrl(channel.url!!)
        binding!!.chaptersList.smoothScrollToPosition(currentIndex)
    }

    fun switchChannel(position: Int) {
        // currentIndex is updated before the lookup, so it changes even when no channel exists at
        // that position. Unlike playChannel, there is no range clamp here.
        currentIndex = position
        val channel = channelRepository.getChannel(position)
        if (channel != null) {
            webView!!.loadUrl(channel.url!!)
            channelRepository.saveLastViewedIndex(currentIndex)
            channelAdapter.setSelectedPosition(currentIndex)
            binding!!.chaptersList.smoothScrollToPosition(currentIndex)
        }
    }

    /**
     * Inner class, so it can read assets and share the videoResizeScript cache with the activity.
     */
    inner class VideoResizeWebViewClient : WebViewClient() {
        override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
            // Reads the asset only while the cache is empty; after an IOException the method
            // returns without injecting, and the next page start tries to read it again.
            if (videoResizeScript == null) {
                try {
                    val inputStream = assets.open("video_resize.js")
                    // Sizes the buffer from available() and fills it with a single read call.
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    videoResizeScript = String(buffer, StandardCharsets.UTF_8)
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
            }
            // Runs the cached script against the page that is starting to load.
            webView.evaluateJavascript("javascript:$videoResizeScript", null)
        }

        override fun onPageFinished(webView: WebView, str: String) {
            super.onPageFinished(webView, str)
            // Reads the global flag the resize script sets and passes the value, as WebView
            // reports it, to ResizeScriptCallback.
            webView.evaluateJavascript("window.__VIDEO_RESIZE_INJECTED__", ResizeScriptCallback(this@DszbActivity, webView))
        }
    }

    /**
     * Nested rather than inner, so it receives the activity and the WebView through its
     * constructor.
     */
    class ResizeScriptCallback(
        private val activity: DszbActivity,
        private val webView: WebView
    ) : ValueCallback<String?> {
        /**
         * WebView delivers the evaluated value in JSON-encoded form; an undefined global comes
         * back as the text null.
         */
        override fun onReceiveValue(result: String?) {
            // The script result is expected to be a non-null string
            result as String
        }
    }
}
