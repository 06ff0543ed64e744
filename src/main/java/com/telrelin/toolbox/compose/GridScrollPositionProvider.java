/*
 * Reports how far a lazy grid is scrolled as a Pair of the last visible item's index and the value
 * of layoutInfo.h(). All three kind branches run identical steps, so kind never changes the
 * result. Each call reads getLayoutInfo() again rather than keeping an earlier copy.
 */
package com.telrelin.toolbox.compose;

public final class GridScrollPositionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.foundation.lazy.grid.LazyGridState gridState;

    public GridScrollPositionProvider(androidx.compose.foundation.lazy.grid.LazyGridState gridState, int i) {
        this.kind = i;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo layoutInfo = this.gridState.getLayoutInfo();
                // lastOrNull takes the final entry of the visible items list and gives null when
                // it is empty, so the index falls back to 0. For example, a list ending with item
                // 20 gives 20.
                androidx.compose.foundation.lazy.grid.LazyGridItemInfo item = kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                Integer index = Integer.valueOf(item != null ? item.getIndex() : 0);
                Integer count = Integer.valueOf(layoutInfo.h());
                return new kotlin.Pair<>(index, count);
            case 1:
                androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo layoutInfo2 = this.gridState.getLayoutInfo();
                androidx.compose.foundation.lazy.grid.LazyGridItemInfo item2 = kotlin.collections.CollectionsKt.lastOrNull(layoutInfo2.getVisibleItemsInfo());
                Integer index2 = Integer.valueOf(item2 != null ? item2.getIndex() : 0);
                Integer count2 = Integer.valueOf(layoutInfo2.h());
                return new kotlin.Pair<>(index2, count2);
            default:
                androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo layoutInfo3 = this.gridState.getLayoutInfo();
                androidx.compose.foundation.lazy.grid.LazyGridItemInfo item3 = kotlin.collections.CollectionsKt.lastOrNull(layoutInfo3.getVisibleItemsInfo());
                Integer index3 = Integer.valueOf(item3 != null ? item3.getIndex() : 0);
                Integer count3 = Integer.valueOf(layoutInfo3.h());
                return new kotlin.Pair<>(index3, count3);
        }
    }
}
