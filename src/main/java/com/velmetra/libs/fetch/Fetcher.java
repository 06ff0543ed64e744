package com.velmetra.libs.fetch;

// Fetcher：抓取层抽象，输入 url，返回 Response
public interface Fetcher {
    /**
     * Declares no checked exception, so FetchException cannot be thrown directly from this method.
     */
    Response fetch(String url);
}
