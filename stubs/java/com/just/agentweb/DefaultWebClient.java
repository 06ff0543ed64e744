// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served by Maven): only the
// OpenOtherPageWays options the app passes.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
