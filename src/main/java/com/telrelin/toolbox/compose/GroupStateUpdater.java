package com.telrelin.toolbox.compose;

import java.util.List;

public final class GroupStateUpdater implements V6.p_2 {

    public final androidx.compose.runtime.i0_2 titleState;
    public final androidx.compose.runtime.i0_2 queryState;
    public final androidx.compose.runtime.i0_2 itemsState;
    public final androidx.compose.runtime.i0_2 selectedState;
    public final androidx.compose.runtime.i0_2 loadingState;
    public final androidx.compose.runtime.i0_2 errorState;

    @Override
    public final Object g(Object continuation, Object result) {
        PlaylistDetailContinuation.applyPlaylistDetail(
                titleState, queryState, itemsState, selectedState, loadingState, errorState,
                (K6.r_2) continuation,
                (List) result
        );
        return K6.u_2.a;
    }

    /**
     * The six states are forwarded in this constructor's order, so swapping two arguments here
     * swaps their roles.
     */
    public GroupStateUpdater(androidx.compose.runtime.i0_2 titleState, androidx.compose.runtime.i0_2 queryState, androidx.compose.runtime.i0_2 itemsState, androidx.compose.runtime.i0_2 selectedState, androidx.compose.runtime.i0_2 loadingState, androidx.compose.runtime.i0_2 errorState) {
        this.titleState = titleState;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
