package com.telrelin.toolbox.compose;

/**
 * All kinds compute the same pair, so the kind value does not change the result.
 */
public final class GridScrollPositionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.foundation.lazy.grid.T_2 gridState;

    public GridScrollPositionProvider(androidx.compose.foundation.lazy.grid.T_2 gridState, int i) {
        this.kind = i;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.grid.D_2 layoutInfo = this.gridState.g();
                androidx.compose.foundation.lazy.grid.n_2 item = kotlin.collections.x_2.L(layoutInfo.k());
                // A null item reports index 0, which cannot be told apart from a real item at
                // position 0.
                Integer index = Integer.valueOf(item != null ? item.getIndex() : 0);
                Integer count = Integer.valueOf(layoutInfo.h());
                // The index and the count from h() are both taken from the same g() result.
                return new kotlin.Pair<>(index, count);
            case 1:
                androidx.compose.foundation.lazy.grid.D_2 layoutInfo2 = this.gridState.g();
                androidx.compose.foundation.lazy.grid.n_2 item2 = kotlin.collections.x_2.L(layoutInfo2.k());
                Integer index2 = Integer.valueOf(item2 != null ? item2.getIndex() : 0);
                Integer count2 = Integer.valueOf(layoutInfo2.h());
                return new kotlin.Pair<>(index2, count2);
            default:
                androidx.compose.foundation.lazy.grid.D_2 layoutInfo3 = this.gridState.g();
                androidx.compose.foundation.lazy.grid.n_2 item3 = kotlin.collections.x_2.L(layoutInfo3.k());
                Integer index3 = Integer.valueOf(item3 != null ? item3.getIndex() : 0);
                Integer count3 = Integer.valueOf(layoutInfo3.h());
                return new kotlin.Pair<>(index3, count3);
        }
    }
}
