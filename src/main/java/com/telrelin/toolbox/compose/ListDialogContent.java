/*
 * Holds every argument of one MusicChartApi.SongRow call: the song, its list, the index, the
 * snapshot list, the expanded flag and the two callbacks. It makes that same call each time it
 * runs with a composer.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListDialogContent implements kotlin.jvm.functions.Function2 {
    public final MusicRankSong item;
    public final List items;
    public final int index;
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshotState;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int mask;

    public ListDialogContent(MusicRankSong item, List items, int index, androidx.compose.runtime.snapshots.SnapshotStateList snapshotState, boolean expanded, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, int mask) {
        this.item = item;
        this.items = items;
        this.index = index;
        this.snapshotState = snapshotState;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments are forwarded in the order they were captured. The incoming changed int is
        // only cast, while the stored mask with bit 0 set is passed through updateChangedFlags as
        // the row's change flags.
        MusicChartApi.SongRow(this.item, this.items, this.index, this.snapshotState, this.expanded, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return kotlin.Unit.INSTANCE;
    }
}
