/*
 * Cleanup for the browser screen's effect: destroys the published WebView, or does nothing if none
 * was created.
 */
package com.telrelin.toolbox.activity

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewDisposable(private val webViewState: MutableState<WebView?>) : DisposableEffectResult {

    override fun dispose() {
        webViewState.value?.run(WebView::destroy)
    }
}
