/*
 * Loads a page in an off-screen AgentWebView, injects a script that fetches a remote skin list and
 * keeps the entries matching the page's cname value, and reports the matches to a SkinCallback as
 * JSON array text. openPage builds the WebView on the main thread. Its page-finished hook injects
 * the script, whose answer comes back through the AndroidBridge interface into parseAndDeliver.
 * parseAndDeliver parses on a single background executor and posts the outcome to the main thread.
 * A one-element boolean array shared by the bridge and the error hooks lets only the first answer
 * or load error be reported. Each outcome posted after the WebView exists also releases it.
 */
package com.telrelin.toolbox.utils.parser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWebView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class WebViewSkinScraper {

    /**
     * Shared by every call; all WebView work and every callback go through it, since WebView
     * methods must run on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Single thread, so parse jobs from several scrapes run one at a time in submission order; it
     * is never shut down here.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface SkinCallback {
        /**
         * Receives non-empty JSON array text whose objects carry title, thumbImg, bigImg and icon,
         * with the same keys on both parse paths.
         */
        void onSuccess(String jsonResult);
        void onFailure(Exception e);
    }

    /**
     * 开启 WebView 加载页面并采集皮肤数据
     */
    public static void openPage(Context context, String url, SkinCallback callback) {
        // Posting means openPage may be called from any thread while WebView construction still
        // happens on the main thread; the callback may be null.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 初始化 AgentWebView
                    final AgentWebView webView = new AgentWebView(context);
                    WebSettings settings = webView.getSettings();
                    // Needed both for the injected script and for the page to reach AndroidBridge.
                    settings.setJavaScriptEnabled(true);
                    settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");

                    // A one-element array lets the anonymous classes below share one mutable flag;
                    // once true, later answers, page-finished events and errors are ignored.
                    final boolean[] finished = {false};

                    // 注册 JS 桥梁
                    webView.addJavascriptInterface(new Object() {
                        // Exposed to page scripts as window.AndroidBridge; the injected script
                        // calls it by that name, and releaseWebView removes the same name.
                        @JavascriptInterface
                        public void onGetHTML(String htmlResult) {
                            // Called from JavaScript on a WebView background thread, not the main
                            // thread; the flag is set before parsing so a second call is dropped.
                            if (finished[0]) return;
                            finished[0] = true;
                            // 解析 HTML 并回调
                            parseAndDeliver(htmlResult, callback, webView);
                        }
                    }, "AndroidBridge");

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // onPageFinished can fire more than once for one load, so the script
                            // may be injected again until an answer or error sets the flag.
                            if (finished[0]) return;
                            // 延迟 0 毫秒后注入脚本
                            MAIN_HANDLER.postDelayed(() -> onPageReady(finished, view), 0);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // Older overload, still called on devices before API 23; it reports
                            // the numeric error code and ends the scrape.
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            if (finished[0]) return;
                            finished[0] = true;
                            postFailure(callback, new Exception("网络异常或网页加载失败 (错误码: " + errorCode + "w"), webView);
                        }
                        
                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            // The newer overload fires for every failed resource, so only
                            // main-frame failures end the scrape; a broken image or script request
                            // is ignored.
                            super.onReceivedError(view, request, error);
                            if (request.isForMainFrame()) {
                                if (finished[0]) return;
                                finished[0] = true;
                                // Used when the WebResourceError has no description.
                                String errorDesc = "未知错误";
                                if (error.getDescription() != null) {
                                    errorDesc = error.getDescription().toString();
                                }
                                postFailure(callback, new Exception("网页加载失败: " + errorDesc), webView);
                            }
                        }

                        /**
                         * 执行注入 JS 并获取 HTML 的内部方法
                         */
                        private void onPageReady(boolean[] finished, WebView webView) {
                            // Checked again because an answer or error may have set the flag
                            // between the post and this run.
                            if (finished[0]) return;

                            // 优先拿 cname 变量，没有才取 window.cname
                            String js =
                                "javascript:(function(){" +
                                "    try{" +
                                "        var hero = (typeof cname !== 'undefined') ? cname : '';" +
                                "        if(!hero && window.cname){ hero = window.cname; }" +
                                "        fetch('https://pvp.qq.com/zlkdatasys/heroskinlist.json').then(function(r){ return r.json(); }).then(function(d){" +
                                "            var sl = d.pflb20_3469 || [];" +
                                "            var out = [];" +
                                "            for(var i=0; i<sl.length; i++){" +
                                "                if(sl[i].yxmclb_9965 === hero){" +
                                "                    out.push({" +
                                "                        title: sl[i].pfmclb_7523," +           // 皮肤名称
                                "                        thumbImg: sl[i].yxtxlb_8443," +         // 缩略图
                                "                        bigImg: sl[i].yxtxlb_8443," +         // 大图
                                "                        icon: sl[i].pfpzlb_3289" +      // 图标
                                "                    });" +
                                "                }" +
                                "            }" +
                                "            window.AndroidBridge.onGetHTML(JSON.stringify(out));" +
                                "        }).catch(function(){ window.AndroidBridge.onGetHTML('[]'); });" +
                                "    }catch(e){ window.AndroidBridge.onGetHTML('[]'); }" +
                                "})();";
                            // The script reads cname, falls back to window.cname, fetches the skin
                            // list and keeps the entries whose yxmclb_9965 equals that value. It
                            // maps pfmclb_7523, yxtxlb_8443 (into both thumbImg and bigImg) and
                            // pfpzlb_3289 to the four keys. On fetch, parse or script errors it
                            // sends '[]', which parseAndDeliver reports as a failure. A
                            // javascript: URL runs this in the loaded page instead of navigating
                            // away.
                            webView.loadUrl(js);
                        }

                        public String decodeClientString(String hexStr, int key) {
                            try {
                                int len = hexStr.length() / 2;
                                char[] hexChars = hexStr.toCharArray();
                                byte[] data = new byte[len];
                                String chars = "0123456789abcdef";
                                for (int i = 0; i < len; i++) {
                                    int high = chars.indexOf(hexChars[i * 2]);
                                    int low = chars.indexOf(hexChars[i * 2 + 1]);
                                    data[i] = (byte) ((high << 4) | low);
                                }
                                // XOR解密，每个字节依赖前一个解密结果
                                byte mask = (byte) (key ^ 0x3D);
                                byte prev = (byte) (data[0] ^ 0x29);
                                data[0] = prev;
                                for (int i = 1; i < len; i++) {
                                    prev = (byte) (prev ^ data[i] ^ mask);
                                    data[i] = prev;
                                }
                                return new String(data, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }
                    });

                    // 加载目标 URL
                    webView.loadUrl(url);

                } catch (Exception e) {
                    // Covers failures while building the WebView; the call is direct since this
                    // already runs on the main thread, and no release is done because the WebView
                    // may not exist.
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                }
            }

            public String decodeOpenString(String hexStr, int key) {
                try {
                    int len = hexStr.length() / 2;
                    char[] hexChars = hexStr.toCharArray();
                    byte[] data = new byte[len];
                    String chars = "0123456789abcdef";
                    for (int i = 0; i < len; i++) {
                        int high = chars.indexOf(hexChars[i * 2]);
                        int low = chars.indexOf(hexChars[i * 2 + 1]);
                        data[i] = (byte) ((high << 4) | low);
                    }
                    // XOR解密，每个字节依赖前一个解密结果
                    byte mask = (byte) (key ^ 0x63);
                    byte prev = (byte) (data[0] ^ 0x16);
                    data[0] = prev;
                    for (int i = 1; i < len; i++) {
                        prev = (byte) (prev ^ data[i] ^ mask);
                        data[i] = prev;
                    }
                    return new String(data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * 异步线程解析 HTML 并分发结果
     */
    public static void parseAndDeliver(String html, SkinCallback callback, WebView webView) {
        // Work runs on EXECUTOR, off the main thread. Every result, whether success or failure, is
        // posted back to MAIN_HANDLER together with releaseWebView, so the WebView is destroyed on
        // the UI thread after the callback.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Null, whitespace-only input, or exactly the empty-document markup all count as
                // no content and go to onFailure; e.g. "  " fails the trim check.
                try {
                    // 检查网页源码是否为空
                    if (html == null || html.trim().isEmpty() || html.equals("<html><head></head><body></body></html>")) {
                        throw new Exception("未获取到有效的网页源码，可能是加载超时或白屏");
                    }

                    // A leading "[" selects the JSON path, which is what the injected script
                    // sends; anything else is parsed as HTML.
                    if (html.trim().startsWith("[")) {
                        // 脚本直接返回 JSON 数组
                        org.json.JSONArray jsonArray = new org.json.JSONArray(html);
                        // Reached by the script's '[]' replies as well as by a matching list with
                        // no entries; malformed JSON has already thrown from the JSONArray
                        // constructor.
                        if (jsonArray.length() == 0) {
                            throw new Exception("未提取到皮肤数据，可能是网页结构已变更或加载未渲染完成");
                        }
                        final String jsonResult = jsonArray.toString();
                        MAIN_HANDLER.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(jsonResult);
                            }
                            // Released after the callback returns, on the main thread.
                            releaseWebView(webView);
                        });
                    } else {
                        // 否则用 Jsoup 解析网页源码
                        Document doc = Jsoup.parse(html);
                        // HTML path: each li under ul.pic-pf-list becomes one object, read from
                        // its first img and first p.
                        Elements items = doc.select("ul.pic-pf-list li");
                        org.json.JSONArray jsonArray = new org.json.JSONArray();

                        for (Element li : items) {
                            Element img = li.selectFirst("img");
                            Element p = li.selectFirst("p");
                            // An li without an img adds nothing, so a list of only such items ends
                            // as the empty-result failure below.
                            if (img != null) {
                                org.json.JSONObject obj = new org.json.JSONObject();
                                String thumbImg = img.attr("src");
                                String bigImg = img.attr("data-imgname");
                                String icon = img.attr("data-icon");
                                String title = img.attr("data-title");

                                // data-title wins; if it is empty the p text is used. E.g. an img
                                // with no data-title inside an li holding p "Name" gives title
                                // "Name".
                                if (title.isEmpty() && p != null) {
                                    title = p.text();
                                }

                                // Same four keys as the script's output, so consumers see one
                                // shape whichever path ran.
                                obj.put("title", title);
                                obj.put("thumbImg", thumbImg);
                                obj.put("bigImg", bigImg);
                                obj.put("icon", icon);
                                jsonArray.put(obj);
                            }
                        }
                        if (jsonArray.length() == 0) {
                            throw new Exception("未提取到皮肤数据，可能是网页结构已变更或加载未渲染完成");
                        }
                        final String jsonResult = jsonArray.toString();
                        MAIN_HANDLER.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(jsonResult);
                            }
                            releaseWebView(webView);
                        });
                    }
                } catch (Exception e) {
                    // Reports any exception from the checks, JSON parsing or Jsoup, and still
                    // releases the WebView.
                    MAIN_HANDLER.post(() -> {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                        releaseWebView(webView);
                    });
                }
            }

            public String decodeParseString(String hexStr, int key) {
                try {
                    int len = hexStr.length() / 2;
                    char[] hexChars = hexStr.toCharArray();
                    byte[] data = new byte[len];
                    String chars = "0123456789abcdef";
                    for (int i = 0; i < len; i++) {
                        int high = chars.indexOf(hexChars[i * 2]);
                        int low = chars.indexOf(hexChars[i * 2 + 1]);
                        data[i] = (byte) ((high << 4) | low);
                    }
                    // XOR解密，每个字节依赖前一个解密结果
                    byte mask = (byte) (key ^ 0x3A);
                    byte prev = (byte) (data[0] ^ 0x43);
                    data[0] = prev;
                    for (int i = 1; i < len; i++) {
                        prev = (byte) (prev ^ data[i] ^ mask);
                        data[i] = prev;
                    }
                    return new String(data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * 发送失败回调并释放 WebView
     */
    public static void postFailure(final SkinCallback callback, final Exception e, final WebView webView) {
        // Posting lets this be called from any thread; the failure is delivered first, then the
        // WebView is released.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(e);
                }
                releaseWebView(webView);
            }
        });
    }

    /**
     * 释放 WebView 资源
     */
    public static void releaseWebView(WebView webView) {
        // Must run on the main thread; every caller here reaches it through MAIN_HANDLER. A null
        // WebView is ignored.
        if (webView != null) {
            // Removed first so script calls arriving late can no longer reach the bridge.
            webView.removeJavascriptInterface("AndroidBridge");
            webView.loadUrl("about:blank");
            webView.stopLoading();
            // Detaching the client stops further page events from reaching the closures above.
            webView.setWebViewClient(null);
            // Destroyed last, since a destroyed WebView must not be called again.
            webView.destroy();
        }
    }

    public String decodeScraperString(String hexStr, int key) {
        try {
            int len = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] data = new byte[len];
            String chars = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int high = chars.indexOf(hexChars[i * 2]);
                int low = chars.indexOf(hexChars[i * 2 + 1]);
                data[i] = (byte) ((high << 4) | low);
            }
            // XOR解密，每个字节依赖前一个解密结果
            byte mask = (byte) (key ^ 0x0D);
            byte prev = (byte) (data[0] ^ 0x57);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ mask);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
