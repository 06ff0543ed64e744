/*
 * Exposes one method to page JavaScript and relays each call to a Java listener. WebView invokes
 * @JavascriptInterface methods on a background thread, so the listener must move work to the UI
 * thread itself.
 */
package com.telrelin.toolbox.utils.sniff;

import android.webkit.JavascriptInterface;

public class SniffBridge {
    public interface OnVideoSniffedListener {
        void onVideoSniffed(String url, String source);
    }

    public final OnVideoSniffedListener listener;

    public SniffBridge(OnVideoSniffedListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onVideoFound(String url, String source) {
        // Forward the call from the page script to the listener
        if (this.listener != null) {
            this.listener.onVideoSniffed(url, source);
        }
    }
}
