// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served by Maven): android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
