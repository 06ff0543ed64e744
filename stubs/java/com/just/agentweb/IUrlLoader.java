// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb, not served by Maven): loads a URL.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
