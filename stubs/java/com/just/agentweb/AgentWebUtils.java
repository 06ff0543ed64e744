// Stand-in for AgentWeb's AgentWebUtils (com.just.agentweb, not served by Maven): only clearWebView.
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebUtils {
    private AgentWebUtils() {
    }

    /** Stops the WebView's loading and empties it; the WebView stays usable. */
    public static void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
    }
}
