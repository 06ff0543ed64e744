package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListStateUpdater implements V6.p_2 {

    public final androidx.compose.runtime.i0_2 titleState;
    public final androidx.compose.runtime.i0_2 queryState;
    public final androidx.compose.runtime.i0_2 itemsState;
    public final androidx.compose.runtime.i0_2 selectedState;
    public final androidx.compose.runtime.i0_2 loadingState;
    public final androidx.compose.runtime.i0_2 errorState;

    /**
     * The first argument must be a K6.r_2 and the second a List or null. Any other type throws
     * ClassCastException before applyPlaylistDetail runs, so no state is touched.
     */
    @Override public final Object g(Object result, Object performSearch) {
        PlaylistDetailContinuation.applyPlaylistDetail(titleState, queryState, itemsState, selectedState, loadingState, errorState, (K6.r_2) result, (List) performSearch);
        return K6.u_2.a;
    }

    public ListStateUpdater(androidx.compose.runtime.i0_2 titleState, androidx.compose.runtime.i0_2 queryState, androidx.compose.runtime.i0_2 itemsState, androidx.compose.runtime.i0_2 selectedState, androidx.compose.runtime.i0_2 loadingState, androidx.compose.runtime.i0_2 errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
