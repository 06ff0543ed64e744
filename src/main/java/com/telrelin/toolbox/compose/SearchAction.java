package com.telrelin.toolbox.compose;

import android.content.Context;

/**
 * On click, runs HomeScreenKt2.searchAllSources with the text currently in searchInput.
 */
public final class SearchAction implements V6.a_2 {
    public final androidx.compose.foundation.text.input.i_2 searchInput;
    public final androidx.compose.runtime.i0_2 results;
    public final androidx.compose.runtime.i0_2 loading;
    public final androidx.compose.runtime.i0_2 pageIndex;
    public final androidx.compose.runtime.i0_2 errors;
    public final Context context;
    public final okhttp3.OkHttpClient client;

    public SearchAction(Context context, androidx.compose.foundation.text.input.i_2 searchInput, androidx.compose.runtime.i0_2 results, androidx.compose.runtime.i0_2 loading, androidx.compose.runtime.i0_2 pageIndex, androidx.compose.runtime.i0_2 errors, okhttp3.OkHttpClient client) {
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
        // The query is read at click time, so it matches the latest typed text, an empty field
        // included, not the text present when this action was built.
        String query = this.searchInput.c().q.toString();
        HomeScreenKt2.searchAllSources(this.results, this.loading, this.pageIndex, this.errors, this.context, this.client, query);
        return K6.u_2.a;
    }
}
