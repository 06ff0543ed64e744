/*
 * Finds a playable video address for a web page by loading it in a hidden WebView and watching its
 * requests, then hands the result to a shared player state. The WebViewClient drops blocked
 * requests, lets main-frame loads through and asks ResourceSniffer about each sub-resource. A hit
 * is stored in pendingVideo and signalled to a main-looper Handler. An injected script also
 * reports media, XHR and fetch addresses through the AndroidSniffer bridge. Main-frame errors and
 * hits both end in onSniffFinished, which starts playback or moves to the next episode and then
 * calls stop(); the stopped flag makes later callbacks do nothing.
 */
package app.sniff

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.click.ActionRunnable
import app.comic.EditorHelper

import com.velmetra.libs.util.KeywordFilter
import com.velmetra.libs.util.ResourceSniffer
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.WebViewClient
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.telrelin.toolbox.compose.VideoPlayerState
import com.telrelin.toolbox.compose.playNextEpisode
import com.telrelin.toolbox.compose.setBooleanState
import com.telrelin.toolbox.utils.sniff.SniffingVideo

/**
 * Construction adds a view to the activity's content root and creates a WebView, so it has to run
 * on the main thread of a live activity.
 */
class VideoSniffer(val activity: Activity) {
    var delayMs: Long = 30000L
    /**
     * Wait after onPageFinished before retryTask runs on the container; 12000 ms by default.
     */
    var retryDelayMs: Long = 12000L
    val sniffer = ResourceSniffer()

    /**
     * Moves outcomes from WebView callback threads to the main looper: what -1 (main-frame load
     * error) finishes with kind 2, and what 0 (a video was found) finishes with kind -1.
     */
    val errorHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    -1 -> onSniffFinished(2)
                    0 -> onSniffFinished(-1)
                }
            }
        }

    companion object {
        var instance: VideoSniffer? = null
    }

    /**
     * Written in shouldInterceptRequest, which WebView calls off the main thread, and read on the
     * main thread in onSniffFinished, hence volatile; reset to null at each page start.
     */
    @Volatile var pendingVideo: SniffingVideo? = null
    /**
     * A window flag makes repeated injection into one document install the hooks only once. It
     * wraps play, XMLHttpRequest.open and fetch, and reports an address with its source tag when
     * it is a non-data string matching either pattern: index.m3u8?t=1 matches the extension
     * pattern, get?vkey=abc the keyword one. Relative addresses are resolved against
     * document.baseURI first, and the wrapped call always proceeds.
     */
    private val snifferScript =
        """
        (function() {
            if (window.__sniff_injected__) return;
            window.__sniff_injected__ = true;
            
            const V_REG = /\.(m3u8|mp4|flv|avi|mkv)(\?.*)?${'$'}/i;
            const K_REG = /(m3u8|mp4|\/video\/|vkey=)/i;
            
            function send(u, s) {
                if (u && typeof u === 'string' && !u.startsWith('data:') && (V_REG.test(u) || K_REG.test(u))) {
                    try { u = new URL(u, document.baseURI).href; } catch(e) {}
                    if (window.AndroidSniffer) {
                        window.AndroidSniffer.onVideoFound(u, s);
                    }
                }
            }

            const origPlay = HTMLMediaElement.prototype.play;
            HTMLMediaElement.prototype.play = function() {
                send(this.currentSrc || this.src, 'play');
                return origPlay.apply(this, arguments);
            };

            const origOpen = XMLHttpRequest.prototype.open;
            XMLHttpRequest.prototype.open = function(m, u) {
                send(u, 'xhr');
                return origOpen.apply(this, arguments);
            };

            if (window.fetch) {
                const origFetch = window.fetch;
                window.fetch = function(i, n) {
                    send(typeof i === 'string' ? i : (i ? i.url : ''), 'fetch');
                    return origFetch.apply(this, arguments);
                };
            }
        })();
        """
            .trimIndent()

    /**
     * onSniffFinished returns early while this is null, so it must be set before a result arrives.
     */
    var playerState: VideoPlayerState? = null
    var currentUrl: String? = null
    /**
     * Set by stop(); once true, onPageFinished no longer schedules retryTask and onSniffFinished
     * returns before touching the player.
     */
    var stopped: Boolean = false

    val timeoutTask = ActionRunnable(10, this)

    /**
     * Posted on container, so container.removeCallbacks cancels it.
     */
    val retryTask = ActionRunnable(7, this)

    /**
     * A gone 0x0 FrameLayout attached to the content root hosts the WebView, so pages load without
     * being shown.
     */
    val container: ViewGroup =
        FrameLayout(activity).apply { visibility = View.GONE }.let {
            val root = activity.findViewById<ViewGroup?>(android.R.id.content)
            if (root != null) {
                root.addView(it, ViewGroup.LayoutParams(0, 0))
                it
            } else {
                activity.findViewById<View?>(android.R.id.content) as ViewGroup
            }
        }

    /**
     * All builder calls must come before createAgentWeb; the chain then readies the view, opens
     * about:blank, and the AgentWeb returned by go becomes this property.
     */
    val agentWeb: AgentWeb =
        AgentWeb.with(activity).let { builder ->
            builder.setAgentWebParent(container, LinearLayout.LayoutParams(0, 0))
            builder.useDefaultIndicator()
            val commonBuilder = builder
            builder.setWebViewClient(
                object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // A new page clears the previous result and cancels a retry scheduled for
                        // the previous page, so neither carries into this load.
                        pendingVideo = null
                        container.removeCallbacks(retryTask)
                        // Injected early so the hooks can exist before page scripts call play, XHR
                        // or fetch.
                        view.evaluateJavascript(snifferScript, null)
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // Injected again in case the document changed since page start; the guard
                        // flag keeps a second run harmless.
                        view.evaluateJavascript(snifferScript, null)
                        // After the page finishes it gets retryDelayMs more to request media
                        // before retryTask runs.
                        if (!stopped) {
                            container.postDelayed(retryTask, retryDelayMs)
                        }
                    }

                    override fun onLoadResource(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onLoadResource(view, url)
                        // Re-injected on every resource load; the guard flag turns repeats into
                        // no-ops.
                        view.evaluateJavascript(snifferScript, null)
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)
                        // Only main-frame failures end the sniff; failed images or scripts are
                        // ignored. A failure on the page itself posts -1, leading to
                        // onSniffFinished(2).
                        if (request.isForMainFrame) {
                            errorHandler.sendEmptyMessage(-1)
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView,
                        request: WebResourceRequest,
                        errorResponse: WebResourceResponse,
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        // Same main-frame rule for HTTP status errors.
                        if (request.isForMainFrame) {
                            errorHandler.sendEmptyMessage(-1)
                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        error: SslError,
                    ) {
                        // Every certificate error refuses the resource instead of proceeding.
                        handler.cancel()
                    }

                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest,
                    ): WebResourceResponse? {
                        // Runs on a WebView worker thread, so results travel through pendingVideo
                        // and errorHandler instead of touching the player. Any exception returns
                        // null, which lets WebView load the request normally.
                        return try {
                            val url = request.url.toString()
                            // Blocked addresses are checked first, main frame included, and get an
                            // empty response so nothing is fetched.
                            if (KeywordFilter.containsBlockedKeyword(url)) {
                                return mEmptyWebResourceResponse
                            }

                            // The page document itself is never sniffed, so the page always loads.
                            if (request.isForMainFrame) {
                                return super.shouldInterceptRequest(view, request)
                            }

                            val v = sniffer.sniff(view, url, request.requestHeaders)
                            // A result counts only with a non-null title other than the marker
                            // "filtered"; anything else falls through to a normal load.
                            if (v != null && v.title != null && v.title != "filtered") {
                                // Stored before signalling, because the main-thread handler reads
                                // pendingVideo when message 0 arrives.
                                pendingVideo = v
                                errorHandler.sendEmptyMessage(0)

                                // 拦截请求，返回空响应
                                return mEmptyWebResourceResponse
                            }
                            super.shouldInterceptRequest(view, request)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            null
                        }
                    }
                })
            builder.setAgentWebWebSettings(
                object : AbsAgentWebSettings() {
                    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                        super.toSetting(webView)
                        val s: WebSettings = webSettings
                        // Every request reports this fixed desktop user agent instead of the
                        // device default.
                        s.userAgentString =
                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
                        s.javaScriptEnabled = true
                        s.domStorageEnabled = true
                        s.allowFileAccess = true
                        // Media may start without a tap, so page play() calls, and with them the
                        // play hook, can fire in the hidden view.
                        s.mediaPlaybackRequiresUserGesture = false
                        // HTTP sub-resources on HTTPS pages are loaded rather than blocked.
                        s.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                        s.loadsImagesAutomatically = true
                        s.blockNetworkImage = false
                        return this
                    }

                    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                    }
                })
            val preAgentWeb = commonBuilder.createAgentWeb()
            preAgentWeb.ready()
            preAgentWeb.go("about:blank")
        }

    /**
     * A getter, so each use builds a fresh response with a null data stream.
     */
    private val mEmptyWebResourceResponse
        get() = WebResourceResponse("text/plain", "UTF-8", null)

    init {
        // Runs after the property initializers, so the WebView exists. The name must match
        // window.AndroidSniffer in the script, and the bridge is visible to pages loaded after
        // this call.
        agentWeb.webCreator.webView.addJavascriptInterface(
            SnifferBridge(
                EditorHelper(2, this, agentWeb.webCreator.webView),
            ),
            "AndroidSniffer",
        )
    }

    fun stop() {
        // Set before clearing, so callbacks from the about:blank load or pending tasks do nothing.
        stopped = true
        agentWeb?.let {
            val webView = it.webCreator.webView
            val activity = it.activity

            if (webView != null) {
                AgentWebUtils.clearWebView(webView)
            } else {
                // With no WebView, a temporary one is built from the application context and
                // cleared instead.
                try {
                    AgentWebUtils.clearWebView(LollipopFixedWebView(activity.applicationContext))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            it.webCreator.webView.clearHistory()
            it.urlLoader.loadUrl("about:blank")
        }
    }

    /**
     * 嗅探结束处理
     */
    fun onSniffFinished(errorKind: Int) {
        // 移除延迟任务
        container?.removeCallbacks(timeoutTask)
        // Both tasks are cancelled before the early returns below, so neither fires after a
        // result.
        container?.removeCallbacks(retryTask)

        // Acts only with a player state attached and while not stopped. Playback changes only when
        // the state's title equals its url and the state still points at this player; otherwise it
        // just stops.
        val state = playerState ?: return
        if (stopped) return

        // A found video with a non-empty mimeType plays its url at the saved position with the
        // current subtitle; an empty or null mimeType goes to the next episode. Example:
        // "video/mp4" plays v.url, while null calls playNextEpisode.
        pendingVideo?.let { v ->
            if (state.title.value == state.url.value &&
                state.playerState.value === state.player
            ) {
                val type = v.mimeType ?: ""
                if (type.isEmpty()) {
                    playNextEpisode(
                        state.quality,
                        state.episodes,
                        state.sources,
                        state.selectedIndex,
                        state.subtitle,
                        state.url,
                        state.videoId,
                        state.context,
                        state.cover,
                        state.referer,
                        state.token,
                        state.playerState,
                        state.title,
                        state.errorMessage,
                        state.playing,
                        state.loading,
                        state.player,
                    )
                } else {
                    // The old error is cleared and playing set before playback starts.
                    state.errorMessage.value = null
                    setBooleanState(state.playing, true)
                    state.player.startPlayback(
                        v.url,
                        state.subtitle.value,
                        state.position,
                    )
                }
            }
        } ?: run {
            // No video was found, as after a main-frame error, so under the same condition the
            // next episode is tried.
            if (state.title.value == state.url.value && state.playerState.value === state.player) {
                playNextEpisode(
                    state.quality,
                    state.episodes,
                    state.sources,
                    state.selectedIndex,
                    state.subtitle,
                    state.url,
                    state.videoId,
                    state.context,
                    state.cover,
                    state.referer,
                    state.token,
                    state.playerState,
                    state.title,
                    state.errorMessage,
                    state.playing,
                    state.loading,
                    state.player,
                )
            }
        }

        // Every path that passed the checks ends here, so each finished sniff clears the WebView.
        stop()
    }
}
