/*
 * Holds six Compose states and, when called with a Triple and a List, forwards all of them to
 * PlaylistDetailContinuation.applyPlaylistDetail and returns Unit. Its layout matches
 * FilterStateUpdater and GroupStateUpdater, which call the same helper.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListStateUpdater implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState itemsState;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorState;

    @Override public final Object invoke(Object result, Object performSearch) {
        // The first argument must be a Triple and the second a List, or a cast throws before any
        // state changes. The helper receives the states in the order the constructor took them.
        PlaylistDetailContinuation.applyPlaylistDetail(titleState, queryState, itemsState, selectedState, loadingState, errorState, (kotlin.Triple) result, (List) performSearch);
        return kotlin.Unit.INSTANCE;
    }

    public ListStateUpdater(androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
