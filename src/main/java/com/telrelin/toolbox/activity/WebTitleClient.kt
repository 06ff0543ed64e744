/*
 * Keeps AgentWeb's chrome handling and copies each page title the WebView reports into titleState
 * for the screen header.
 */
package com.telrelin.toolbox.activity

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebTitleClient(private val titleState: MutableState<String>) : com.just.agentweb.WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        titleState.value = title
    }
}
