package com.telrelin.toolbox.compose;

import java.util.List;

public final class FilterStateUpdater implements V6.p_2 {

    public final androidx.compose.runtime.i0_2 titleState;
    public final androidx.compose.runtime.i0_2 queryState;
    public final androidx.compose.runtime.i0_2 itemsState;
    public final androidx.compose.runtime.i0_2 selectedState;
    public final androidx.compose.runtime.i0_2 loadingState;
    public final androidx.compose.runtime.i0_2 errorState;

    /**
     * The first argument must be a K6.r_2 and the second a List or null. Otherwise
     * ClassCastException is thrown before any state is set.
     */
    @Override public final Object g(Object param1, Object param2) {
        PlaylistDetailContinuation.applyPlaylistDetail(titleState, queryState, itemsState, selectedState, loadingState, errorState, (K6.r_2) param1, (List) param2);
        return K6.u_2.a;
    }

    public FilterStateUpdater(androidx.compose.runtime.i0_2 titleState, androidx.compose.runtime.i0_2 queryState, androidx.compose.runtime.i0_2 itemsState, androidx.compose.runtime.i0_2 selectedState, androidx.compose.runtime.i0_2 loadingState, androidx.compose.runtime.i0_2 errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
