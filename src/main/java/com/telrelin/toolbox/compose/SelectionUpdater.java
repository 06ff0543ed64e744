package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Clears pendingState, then copies the second value of the pair at index into firstState when mode
 * is 0, or into secondState for any other mode.
 */
public final class SelectionUpdater implements functions.Callback0 {
    public final int mode;
    public SelectionUpdater(int mode, int index, androidx.compose.runtime.i0_2 pendingState, androidx.compose.runtime.i0_2 firstState,
            androidx.compose.runtime.i0_2 secondState, List songs) {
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
        this.pendingState.setValue(null);
        // index must be inside songs. Otherwise get throws after pendingState has already been
        // cleared.
        core.ValuePair pair = (core.ValuePair)this.songs.get(this.index);
        if(mode == 0) {
            this.firstState.setValue((String)pair.getSecond());
        } else {
            this.secondState.setValue((String)pair.getSecond());
        }

        return core.Unit.INSTANCE;
    }
    public final List songs;
    public final androidx.compose.runtime.i0_2 secondState;
    public final androidx.compose.runtime.i0_2 pendingState;
    public final androidx.compose.runtime.i0_2 firstState;
    public final int index;
}
