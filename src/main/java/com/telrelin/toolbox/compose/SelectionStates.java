/*
 * Keeps two app-wide Compose states that both start at null and compare values by structural
 * equality.
 */
package com.telrelin.toolbox.compose;

public final class SelectionStates {

    /**
     * Because of structural equality, writing a song equal to the current one does not notify
     * readers.
     */
    public static final androidx.compose.runtime.MutableState selectedItemState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public static final androidx.compose.runtime.MutableState lastFailedItemState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Throws ClassCastException unless selectedItemState is also a MutableState.
     */
    public static void setSelectedItem(MusicPlaylistSong item) {
        // Replaces the current selection; composables that read selectedItemState are notified
        // only when the new song is not equal to the old one.
        selectedItemState.setValue(item);
    }
}
