/*
 * Adapts PlaylistDetailContinuation.applyPlaylistDetail to a Kotlin two-argument function. It
 * captures six Compose states and, when invoked with a Triple and a List, passes all eight values
 * on in one call and returns Unit.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class GroupStateUpdater implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState itemsState;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorState;

    @Override
    public final Object invoke(Object continuation, Object result) {
        // Order matters: the title, query, items, selected, loading and error states must line up
        // with the helper's parameters, and because all are raw MutableState the compiler cannot
        // catch a swap. A first argument that is not a Triple, or a second that is not a List,
        // throws before the helper runs.
        PlaylistDetailContinuation.applyPlaylistDetail(
                titleState, queryState, itemsState, selectedState, loadingState, errorState,
                (kotlin.Triple) continuation,
                (List) result
        );
        return kotlin.Unit.INSTANCE;
    }

    public GroupStateUpdater(androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
