/*
 * Input callback that runs a search with the field's current text and then invokes its G0_2
 * argument.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

public final class TextInputListener implements androidx.compose.foundation.text.input.b_2 {
    public TextInputListener(Context context, androidx.compose.foundation.text.input.TextFieldState textState, androidx.compose.runtime.MutableState songState,
            androidx.compose.runtime.MutableState artistState, androidx.compose.runtime.MutableState albumState,
            androidx.compose.runtime.MutableState sourceState, okhttp3.OkHttpClient client) {
        this.textState = textState;
        this.songState = songState;
        this.artistState = artistState;
        this.albumState = albumState;
        this.sourceState = sourceState;
        this.context = context;
        this.client = client;
    }

    @Override
    public final void a(androidx.compose.foundation.text.input.internal.G0_2 g0) {
        // The query is textState.c().q converted with toString, read at callback time rather than
        // at construction.
        String query = this.textState.c().q.toString();
        Context context = this.context;
        okhttp3.OkHttpClient client = this.client;
        // search receives the four states, the context, the client and the query in this fixed
        // order. The states share the raw MutableState type, so a swapped pair would still
        // compile.
        SearchComposables.search(this.songState, this.artistState, this.albumState, this.sourceState, context, client, query);
        // g0 runs only after search returns; if search throws, g0 is not invoked.
        g0.invoke();
    }
    public final androidx.compose.runtime.MutableState albumState;
    public final androidx.compose.runtime.MutableState artistState;
    public final androidx.compose.foundation.text.input.TextFieldState textState;
    public final androidx.compose.runtime.MutableState songState;
    public final androidx.compose.runtime.MutableState sourceState;
    public final Context context;
    public final okhttp3.OkHttpClient client;
}
