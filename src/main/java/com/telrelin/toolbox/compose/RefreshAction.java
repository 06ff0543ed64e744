/*
 * Passes seven captured values to ApiUtils.refreshResults when called, so a refresh can be used as
 * a no-argument callback. Only the six MutableState holders themselves are captured, not their
 * contents. Whatever refreshResults reads from them is therefore current at the moment of the
 * call.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import okhttp3.OkHttpClient;

/**
 * 刷新动作:
 *   ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading)
 */
public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final MutableState client;
    public final MutableState page;
    public final MutableState position;
    public final MutableState cache;
    public final OkHttpClient httpClient;
    public final MutableState results;
    public final MutableState loading;

    public RefreshAction(MutableState client, MutableState page, MutableState position, MutableState cache, OkHttpClient httpClient,
            MutableState results, MutableState loading) {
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
        // The argument order matches the constructor's parameter order, with httpClient fifth;
        // keep both in step with refreshResults when editing.
        ApiUtils.refreshResults(client, page, position, cache, httpClient, results, loading);
        return kotlin.Unit.INSTANCE;
    }
}
