/*
 * A WebViewClient that lets the WebView load every URL itself. It calls KWebView.getHtml once a
 * real page finishes loading. The other callbacks only delegate to the base class.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telrelin.toolbox.view.KWebView

/**
 * 页面加载完成后读取 [KWebView] 的 HTML
 */
 class KWebViewClient(private val webView: KWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning false keeps the load inside this WebView.
        return false
    }
    override fun onPageFinished(view: WebView, url: String) {
        // The blank page is passed to the base class and skipped.
        if (TextUtils.equals(url, "about:blank")) {
            super.onPageFinished(view, url)
            return
        }
        // Runs only when the finished URL matches the view's current URL. Callbacks for any other
        // URL do not trigger it.
        if (TextUtils.equals(url, view.url)) {
            webView.getHtml()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
    }
}
