/*
 * Handler that clears a pending state to null, then copies the second string of the pair at index
 * in songs into one of two string states, chosen by mode.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SelectionUpdater implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public SelectionUpdater(int mode, int index, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState firstState,
            androidx.compose.runtime.MutableState secondState, List songs) {
        this.mode = mode;
        this.songs = songs;
        this.index = index;
        this.pendingState = pendingState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        List<String> names = ListHolder.names;
        // Cleared first, so the pending state stays null even if the lookup below throws.
        this.pendingState.setValue(null);
        // For songs [("A","x"), ("B","y")], index 1 and mode 0, pendingState becomes null and
        // firstState becomes "y". Any nonzero mode writes secondState instead.
        kotlin.Pair pair = (kotlin.Pair)this.songs.get(this.index);
        if(mode == 0) {
            this.firstState.setValue((String)pair.getSecond());
        } else {
            this.secondState.setValue((String)pair.getSecond());
        }

        return kotlin.Unit.INSTANCE;
    }
    public final List songs;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState firstState;
    public final int index;
}
