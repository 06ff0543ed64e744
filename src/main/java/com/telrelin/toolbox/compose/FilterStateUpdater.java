/*
 * Two-argument callback that forwards a Triple and a List, together with six captured Compose
 * states, to PlaylistDetailContinuation.applyPlaylistDetail and returns Unit. The states go to the
 * helper in the order the constructor received them.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class FilterStateUpdater implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState itemsState;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorState;

    @Override public final Object invoke(Object param1, Object param2) {
        // Both arguments are cast without checks: a first argument that is not a Triple, or a
        // second that is not a List, throws ClassCastException before any state is touched. Null
        // passes both casts.
        PlaylistDetailContinuation.applyPlaylistDetail(titleState, queryState, itemsState, selectedState, loadingState, errorState, (kotlin.Triple) param1, (List) param2);
        return kotlin.Unit.INSTANCE;
    }

    public FilterStateUpdater(androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
