// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served by Maven): android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
