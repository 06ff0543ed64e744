package com.telrelin.toolbox.compose;

import androidx.compose.runtime.i0_2;

import okhttp3.OkHttpClient;

/**
 * 状态重置 + 刷新 action:
 *   page.setValue(newPage)
 *   results.setValue(emptyList)
 *   position.setValue(0)
 *   loading.setValue(false)
 *   refreshCount.setValue(+1)
 *   ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading)
 */
public final class ResetStateAction implements V6.l_2 {
    public final i0_2 page;
    public final i0_2 results;
    public final i0_2 position;
    public final i0_2 loading;
    public final i0_2 refreshCount;
    public final i0_2 client;
    public final i0_2 cache;
    public final OkHttpClient httpClient;

    public ResetStateAction(i0_2 page, i0_2 results, i0_2 position, i0_2 loading, i0_2 refreshCount,
            i0_2 client, i0_2 cache, OkHttpClient httpClient) {
        this.page = page;
        this.results = results;
        this.position = position;
        this.loading = loading;
        this.refreshCount = refreshCount;
        this.client = client;
        this.cache = cache;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invoke(Object p) {
        Integer newPage = (Integer) p;
        // A null page number throws here, before any state is changed.
        newPage.getClass();
        // The states are reset before refreshResults, so that call gets the new page, position 0,
        // an empty list and loading false.
        page.setValue(newPage);
        results.setValue(kotlin.collections.z_2.p);
        position.setValue(Integer.valueOf(0));
        loading.setValue(Boolean.FALSE);
        // This is raised by one on every call, e.g. 3 becomes 4, even when newPage equals the
        // current page.
        refreshCount.setValue(Integer.valueOf(((Number) refreshCount.getValue()).intValue() + 1));
        ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading);
        return K6.u_2.a;
    }
}
