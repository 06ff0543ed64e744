// Stand-in for AgentWeb (com.just.agentweb, not served by Maven): the members the app calls,
// handing on to android.webkit.WebView placed in the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final Activity activity;
    private final WebView webView;
    private final WebCreator webCreator;
    private final IUrlLoader urlLoader;

    AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView != null ? builder.webView : new AgentWebView(builder.activity);
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(webView, builder.layoutParams);
            } else {
                builder.parent.addView(webView);
            }
        }
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            builder.settings.bindAgentWebSupport(this);
        }
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }
        this.webCreator = () -> webView;
        this.urlLoader = webView::loadUrl;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    /** Collects the options; createAgentWeb() builds the WebView into its parent. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        WebView webView;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        AbsAgentWebSettings settings;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * This stub shows no progress indicator, unlike AgentWeb, which adds a progress bar above
         * the page.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        /**
         * The colour is ignored here, unlike AgentWeb, which colours the progress bar with it.
         */
        public AgentBuilder useDefaultIndicator(int color) {
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * The option is ignored in this stub, unlike AgentWeb, which uses it to choose how links
         * that open other apps are handled.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /**
         * This stub intercepts nothing, unlike AgentWeb, which stops URLs of unknown schemes from
         * being opened.
         */
        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The built AgentWeb before its first page. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
