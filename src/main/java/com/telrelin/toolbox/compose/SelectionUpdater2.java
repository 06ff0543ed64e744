/*
 * Runnable that applies a MovieSourceResult to itemList only if the selection recorded when it was
 * created is still current. On run it compares the captured index with selectedIndex. When they
 * match, it stores the result of x_2.R applied to the current list and the item.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SelectionUpdater2 implements Runnable {
    public final int index;
    public final MovieSourceResult item;
    public final androidx.compose.runtime.MutableState selectedIndex;
    public final androidx.compose.runtime.MutableState itemList;

    public SelectionUpdater2(int index, MovieSourceResult item, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.index = index;
        this.item = item;
        this.selectedIndex = mutableState;
        this.itemList = mutableState2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<MovieHomeSection> list = HomeScreenKt2.categories;
        int intValue = ((Number) this.selectedIndex.getValue()).intValue();
        int i = this.index;
        // Only update the list if the selection has not changed in the meantime
        if (i == intValue) {
            androidx.compose.runtime.MutableState mutableState = this.itemList;
            List<MovieSourceResult> modified_list = (List) mutableState.getValue();
            MovieSourceResult item = this.item;
            mutableState.setValue(kotlin.collections.x_2.R(modified_list, item));
        }
    }
}
