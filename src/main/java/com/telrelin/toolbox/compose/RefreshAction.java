package com.telrelin.toolbox.compose;

import androidx.compose.runtime.i0_2;

import okhttp3.OkHttpClient;

/**
 * 刷新动作:
 *   ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading)
 */
public final class RefreshAction implements V6.a_2 {
    public final i0_2 client;
    public final i0_2 page;
    public final i0_2 position;
    public final i0_2 cache;
    public final OkHttpClient httpClient;
    public final i0_2 results;
    public final i0_2 loading;

    public RefreshAction(i0_2 client, i0_2 page, i0_2 position, i0_2 cache, OkHttpClient httpClient,
            i0_2 results, i0_2 loading) {
        this.client = client;
        this.page = page;
        this.position = position;
        this.cache = cache;
        this.httpClient = httpClient;
        this.results = results;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // This runs with the states as they stand, with no reset of page, position, results or
        // loading first, unlike ResetStateAction.
        ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading);
        return K6.u_2.a;
    }
}
