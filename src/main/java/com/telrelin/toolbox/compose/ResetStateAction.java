/*
 * Takes a new page number and resets the paged-result states to a fresh start. It then raises a
 * counter by one and calls ApiUtils.refreshResults with the same holders. Every state write
 * happens before that call, so the refresh starts from the new page, with an empty list, position
 * 0 and loading false.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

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
public final class ResetStateAction implements kotlin.jvm.functions.Function1 {
    public final MutableState page;
    public final MutableState results;
    public final MutableState position;
    public final MutableState loading;
    public final MutableState refreshCount;
    public final MutableState client;
    public final MutableState cache;
    public final OkHttpClient httpClient;

    public ResetStateAction(MutableState page, MutableState results, MutableState position, MutableState loading, MutableState refreshCount,
            MutableState client, MutableState cache, OkHttpClient httpClient) {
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
        // Throws NullPointerException on a null argument before any state is touched.
        newPage.getClass();
        page.setValue(newPage);
        // Clears old results first, so the earlier page's items are gone before the refresh
        // begins.
        results.setValue(kotlin.collections.CollectionsKt.emptyList());
        position.setValue(Integer.valueOf(0));
        loading.setValue(Boolean.FALSE);
        // Reads the counter, then writes it back plus one, for example 3 becomes 4; the stored
        // value must be a Number.
        refreshCount.setValue(Integer.valueOf(((Number) refreshCount.getValue()).intValue() + 1));
        // Runs only after all the resets. The refresh therefore sees page newPage, an empty list,
        // position 0 and loading false.
        ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading);
        return kotlin.Unit.INSTANCE;
    }
}
