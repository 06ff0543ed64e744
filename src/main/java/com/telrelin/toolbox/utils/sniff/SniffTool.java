/*
 * Loads a page in an invisible AgentWeb WebView and reports the first media URL it detects, or a
 * failure code, to a Callback. There are two detection paths. shouldInterceptRequest passes
 * sub-resource URLs to ResourceSniffer, and an injected script reports URLs through SniffBridge.
 * Both set foundVideo and reach finish through the main-thread handler. start arms an overall
 * timeout and loads pageUrl, and onPageFinished arms a shorter page timeout. finish cancels both
 * timers, delivers onSniffed or onFailed once per run under the finished flag, then reset blanks
 * the WebView.
 */
package com.telrelin.toolbox.utils.sniff;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velmetra.libs.util.KeywordFilter;
import com.velmetra.libs.util.ResourceSniffer;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;

import java.net.URL;

public class SniffTool {

    public static final String TAG = "SniffTool";
    /**
     * getInstance keeps one shared instance and replaces it when called with a different activity.
     */
    public static SniffTool instance = null;

    // Page script that reports media URLs through SniffBridge (window.AndroidSniffer)
    public static final String SNIFF_SCRIPT = "(" +
            "function(){" +
            "if(window.__sniff_injected__)return;" +
            "window.__sniff_injected__=true;" +
            "const V_REG=/\\.(m3u8|mp4|flv|avi|mkv)(\\?.*)?$/i;" +
            "const K_REG=/(m3u8|mp4|\\/video\\/|vkey=)/i;" +
            "function send(u,s){" +
            "if(u&&typeof u==='string'&&!u.startsWith('data:')&&(V_REG.test(u)||K_REG.test(u))){" +
            "try{ u = new URL(u, document.baseURI).href; }catch(e){}" +
            "if(window.AndroidSniffer)window.AndroidSniffer.onVideoFound(u,s);" +
            "}" +
            "}" +
            "const origPlay=HTMLMediaElement.prototype.play;" +
            "HTMLMediaElement.prototype.play=function(){send(this.currentSrc||this.src,'play');return origPlay.apply(this,arguments);};" +
            "const origOpen=XMLHttpRequest.prototype.open;" +
            "XMLHttpRequest.prototype.open=function(m,u){send(u,'xhr');return origOpen.apply(this,arguments);};" +
            "if(window.fetch){const origFetch=window.fetch;" +
            "window.fetch=function(i,n){send(typeof i==='string'?i:(i?i.url:''),'fetch');return origFetch.apply(this,arguments);};}" +
            "}" +
            ")();";

    public static String userAgent = "";
    static {
        // Desktop Chrome user agent, applied to the WebView in configureWebSettings.
        userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    }

    public interface Callback {
        void onSniffed(SniffingVideo video);
        void onFailed(int code);
    }

    public final Activity activity;
    public AgentWeb agentWeb;
    public Callback callback;
    public ResourceSniffer sniffer;

    // State
    public String pageUrl;
    /**
     * Volatile because shouldInterceptRequest writes it on a WebView worker thread while finish
     * reads it on the main thread.
     */
    public volatile SniffingVideo foundVideo; // video found so far

    /**
     * True between runs; finish and onVideoUrlFound do nothing while it is set. It starts false,
     * so the first start call runs reset.
     */
    public boolean finished = false;

    // Timeouts
    public long overallTimeout = 30 * 1000L; // overall timeout 30s
    public long pageTimeout = 12 * 1000L;    // timeout after page finished 12s

    /**
     * Message 0 comes from an intercepted video and leads to finish(-1); message -1 comes from a
     * main-frame load error and leads to finish(2). Either way, finish still reports onSniffed if
     * foundVideo is set.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    finish(-1);
                    break;
                case -1:
                    finish(2);
                    break;
            }
        }
    };

    public Runnable overallTimeoutTask;
    public Runnable pageTimeoutTask;
    public ViewGroup container;

    /**
     * Creates and attaches views, so it has to run on the activity's UI thread.
     */
    public SniffTool(Activity activity) {
        this.sniffer = new ResourceSniffer();
        this.activity = activity;

        // 1. Hidden container
        FrameLayout frame = new FrameLayout(activity);
        frame.setVisibility(View.GONE);
        container = frame;

        // 2. Attach it to the content view
        ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
        if (decor != null) {
            // A zero-size, GONE container keeps the WebView working but off screen.
            decor.addView(container, new ViewGroup.LayoutParams(0, 0));
        } else {
            container = (ViewGroup) activity.findViewById(android.R.id.content);
        }

        // 3. Set up AgentWeb
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(0, 0))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) { }
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings settings = super.toSetting(webView);
                        configureWebSettings(settings);
                        return settings;
                    }
                })
                .createAgentWeb()
                .ready()
                .go("about:blank");

        // Registered as "AndroidSniffer", the exact name the injected script looks up on window.
        addJsBridge();

        // Kept as fields so the same Runnable instances can later be cancelled with
        // removeCallbacks.
        overallTimeoutTask = () -> onOverallTimeout();
        pageTimeoutTask = () -> onPageTimeout();
    }

    public static SniffTool getInstance(Activity activity) {
    	if (instance == null || instance.activity != activity) {
    		instance = new SniffTool(activity);
    	}
    	return instance;
    }

    public SniffTool setPageUrl(String url) { this.pageUrl = url; return this; }
    /**
     * Values are milliseconds, since they go straight to postDelayed.
     */
    public SniffTool setOverallTimeout(long s) { this.overallTimeout = s; return this; }
    public SniffTool setPageTimeout(long s) { this.pageTimeout = s; return this; }
    public SniffTool setCallback(Callback cb) { this.callback = cb; return this; }

    /** The movie player's names: load = {@link #setPageUrl}, setDetectTimeout = {@link #setOverallTimeout}, stop = {@link #reset}. */
    public SniffTool load(String url) { return setPageUrl(url); }
    public SniffTool setDetectTimeout(long s) { return setOverallTimeout(s); }
    public void stop() { reset(); }

    /**
     * Stops sniffing and clears the WebView.
     */
    public void reset() {
        // Set first, so callbacks that arrive while the blank page loads are ignored by finish and
        // onVideoUrlFound.
        this.finished = true;
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.getWebCreator().getWebView().clearHistory();
            agentWeb.getUrlLoader().loadUrl("about:blank");
        }
    }

    /**
     * Starts sniffing pageUrl.
     */
    public void start() {
        // Cancel pending timeouts
        if (container != null) {
            // Clears timers left from an earlier run so they cannot end this one.
            container.removeCallbacks(overallTimeoutTask);
            container.removeCallbacks(pageTimeoutTask);
        }

        // Reset state
        if (!finished) reset();
        this.finished = false;

        // Overall timeout
        if (container != null) {
            // Counts from start, including page load time; the default is 30 s.
            container.postDelayed(overallTimeoutTask, overallTimeout);
        }

        // Load the page
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(pageUrl);
        }
    }

    /**
     * Code 0 reaches onFailed only when nothing was found.
     */
    public final void onOverallTimeout() {
        if (finished) return;
        finish(0);
    }

    /**
     * Code 1 reaches onFailed only when nothing was found within pageTimeout after the page
     * finished.
     */
    public final void onPageTimeout() {
        if (finished) return;
        finish(1);
    }

    /**
     * JavaScript is required for the sniff script. Allowing playback without a gesture lets
     * autoplaying media call the hooked play().
     */
    public final void configureWebSettings(IAgentWebSettings settings) {
        WebSettings ws = settings.getWebSettings();
        ws.setUserAgentString(userAgent);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        ws.setLoadsImagesAutomatically(true);
        ws.setBlockNetworkImage(false);
    }

    public final void addJsBridge() {
        if (agentWeb != null) {
            final WebView webView = agentWeb.getWebCreator().getWebView();
            webView.addJavascriptInterface(new SniffBridge(new SniffBridge.OnVideoSniffedListener() {
                @Override
                public void onVideoSniffed(String url, String source) {
                    postVideoFound(webView, url, source);
                }
            }), "AndroidSniffer");
        }
    }

    /**
     * Bridge calls arrive off the UI thread; posting to the main-looper handler puts
     * onVideoUrlFound on the same thread as finish and the timers.
     */
    public final void postVideoFound(final WebView view, final String url, final String source) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onVideoUrlFound(view, url);
            }
        });
    }

    /**
     * Codes are -1 (video found), 0 (overall timeout), 1 (page timeout) and 2 (main-frame error).
     * Timers are cancelled on every call. The callback and reset run only when a callback is set
     * and the run is active; because reset sets finished, later calls do nothing.
     */
    public final void finish(int code) {
        if (container != null) {
            container.removeCallbacks(overallTimeoutTask);
            container.removeCallbacks(pageTimeoutTask);
        }
        if (callback != null && !finished) {
            if (foundVideo != null) {
                callback.onSniffed(foundVideo);
            } else {
                callback.onFailed(code);
            }
            reset();
        }
    }

    public final void onVideoUrlFound(WebView view, String url) {
        // Only the first URL of a run is kept; later reports are dropped.
        if (foundVideo == null && !finished) {
            String abs = resolveUrl(view, url);
            String v = abs.contains("m3u8") ? "m3u8" : "1a277e";
			foundVideo = new SniffingVideo(abs, "video/" + v, 0, v);
			// Since foundVideo is now set, this delivers onSniffed immediately.
			finish(-1);
        }
    }

    public final String resolveUrl(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return url;
        String viewUrl = view != null ? view.getUrl() : null;
        if (viewUrl == null || viewUrl.isEmpty() || viewUrl.equals("about:blank")) {
            viewUrl = pageUrl;
        }

        if (viewUrl != null && !viewUrl.isEmpty()) {
             try {
                 URL base = new URL(viewUrl);
                 return new URL(base, url).toString();
             } catch (Exception e) { e.printStackTrace(); }
        }
        return url;
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page load drops any earlier result and its page timer; the overall timer
            // keeps running.
            foundVideo = null;
            if(container != null) container.removeCallbacks(pageTimeoutTask);
            injectSniffScript(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injected at several points; the script's own flag turns repeats into no-ops.
            injectSniffScript(view);
            if (finished) return;
            if (container != null) {
                // The page timer is armed only while a run is active; the default is 12 s after
                // the page finishes.
                container.postDelayed(pageTimeoutTask, pageTimeout);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            injectSniffScript(view);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures end the run; sub-resource errors are ignored.
            if (request.isForMainFrame()) handler.sendEmptyMessage(-1);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request.isForMainFrame()) handler.sendEmptyMessage(-1);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler parameter here shadows the field. Cancelling sends no failure message,
            // so such a run ends through a timeout.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
				String url = request.getUrl().toString();
				if (KeywordFilter.containsBlockedKeyword(url)) {
					// Blocked URLs get a text/plain response with no data stream instead of a
					// network load.
					return new WebResourceResponse("text/plain", "UTF-8", null);
				}
				// The page itself is never sniffed, only its sub-resources.
				if (request.isForMainFrame()) return super.shouldInterceptRequest(view, request);

                // Check sub-resource requests for video
                SniffingVideo video = sniffer.sniff(view, url, request.getRequestHeaders());
                if (video != null && video.isValid()) {
                    String tips = "Intercepted video: " + video.getUrl();
                    foundVideo = video;
                    handler.sendEmptyMessage(0);
                    // The matched request is answered with an empty response, so the page does not
                    // download the media.
                    return new WebResourceResponse("text/plain", "UTF-8", null);
                }

                return super.shouldInterceptRequest(view, request);

            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Any exception falls through to null, which lets WebView load the request normally.
            return null;
        }

        public String decryptHex(String hex, int startCode) {
            try {
                int byteLen = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[byteLen];
                final String base = "0123456789abcdef";
                for (int i = 0; i < byteLen; i++) {
                    int high = base.indexOf(chars[i * 2]);
                    int low = base.indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) ((high << 4) | low);
                }
                byte key = (byte) (startCode ^ 0x65);
                byte prev = (byte) (bytes[0] ^ 0x5d);
                bytes[0] = prev;

                for (int i = 1; i < byteLen; i++) {
                    byte current = bytes[i];
                    prev = (byte) (prev ^ current ^ key);
                    bytes[i] = prev;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    };


	public static void noOp() {
		
	}

	public String decryptHex(String hex, int startCode) {
		try {
			int byteLen = hex.length() / 2;
			char[] chars = hex.toCharArray();
			byte[] bytes = new byte[byteLen];
			final String base = "0123456789abcdef";
			for (int i = 0; i < byteLen; i++) {
				int high = base.indexOf(chars[i * 2]);
				int low = base.indexOf(chars[i * 2 + 1]);
				bytes[i] = (byte) ((high << 4) | low);
			}
			byte key = (byte) (startCode ^ 0x74);
			byte prev = (byte) (bytes[0] ^ 0x77);
			bytes[0] = prev;

			for (int i = 1; i < byteLen; i++) {
				byte current = bytes[i];
				prev = (byte) (prev ^ current ^ key);
				bytes[i] = prev;
			}
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

    /**
     * Called from WebViewClient callbacks on the UI thread, which evaluateJavascript requires.
     */
    public final void injectSniffScript(WebView view) {
        if (view != null) {
            view.evaluateJavascript(SNIFF_SCRIPT, null);
        }
    }
}
