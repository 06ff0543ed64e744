/*
 * Recomposition callback that calls ApiUtils.listContent again with the seven arguments captured
 * on the first call. The composer arrives as an Object and is cast. The changed argument passed to
 * invoke is unboxed but otherwise ignored. The captured changed value, with bit 0 set, goes
 * through r_2.c, and that result is what gets passed on.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import java.util.List;

/**
 * 列表 Composable 的重组回调:
 *
 * ApiUtils.listContent(index, onClick, items, selectable, enabled, onLongClick, listState, composer, changed | 1)
 *
 * @param changed $$changed
 */
public final class ListContentComposable implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final kotlin.jvm.functions.Function1 onClick;
    public final List items;
    public final boolean selectable;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final LazyListState listState;
    /**
     * Flags captured from the original call; the value handed to invoke does not replace them.
     */
    public final int changed;

    public ListContentComposable(int index, kotlin.jvm.functions.Function1 onClick, List items, boolean selectable, boolean enabled,
            kotlin.jvm.functions.Function0 onLongClick, LazyListState listState, int changed) {
        this.index = index;
        this.onClick = onClick;
        this.items = items;
        this.selectable = selectable;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        Composer composer = (Composer) composer2;
        ((Integer) changed).intValue();
        // Sets bit 0 before r_2.c; for example, a captured 6 becomes 7 and a captured 7 stays 7.
        int updated = r_2.c(this.changed | 1);
        ApiUtils.listContent(index, onClick, items, selectable, enabled, onLongClick, listState, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
