package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Forwards item, items, index, snapshotState, expanded and both actions to MusicChartApi.SongRow.
 */
public final class ListDialogContent implements V6.p_2 {
    public final MusicRankSong item;
    public final List items;
    public final int index;
    public final androidx.compose.runtime.snapshots.t_2 snapshotState;
    public final boolean expanded;
    public final V6.a_2 onDismiss;
    public final V6.a_2 onConfirm;
    public final int mask;

    public ListDialogContent(MusicRankSong item, List items, int index, androidx.compose.runtime.snapshots.t_2 snapshotState, boolean expanded, V6.a_2 onDismiss, V6.a_2 onConfirm, int mask) {
        this.item = item;
        this.items = items;
        this.index = index;
        this.snapshotState = snapshotState;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.mask = mask;
    }

    /**
     * changedArg is cast to Integer but never used, so null or another type throws. The forwarded
     * mask always has bit 0 set.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        MusicChartApi.SongRow(this.item, this.items, this.index, this.snapshotState, this.expanded, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.r_2.c(this.mask | 1));
        return K6.u_2.a;
    }
}
