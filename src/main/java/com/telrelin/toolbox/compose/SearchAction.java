/*
 * Starts a search across sources from a query string read out of searchInput. Each call passes
 * that string to HomeScreenKt2.searchAllSources, together with the four MutableState holders, the
 * context and the OkHttp client.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

public final class SearchAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.foundation.text.input.TextFieldState searchInput;
    public final androidx.compose.runtime.MutableState results;
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.MutableState pageIndex;
    public final androidx.compose.runtime.MutableState errors;
    public final Context context;
    public final okhttp3.OkHttpClient client;

    public SearchAction(Context context, androidx.compose.foundation.text.input.TextFieldState searchInput, androidx.compose.runtime.MutableState results, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState pageIndex, androidx.compose.runtime.MutableState errors, okhttp3.OkHttpClient client) {
        this.searchInput = searchInput;
        this.results = results;
        this.loading = loading;
        this.pageIndex = pageIndex;
        this.errors = errors;
        this.context = context;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // The query is taken through c().q when the action runs, not at construction, so it
        // reflects searchInput at click time.
        String query = this.searchInput.c().q.toString();
        HomeScreenKt2.searchAllSources(this.results, this.loading, this.pageIndex, this.errors, this.context, this.client, query);
        return kotlin.Unit.INSTANCE;
    }
}
