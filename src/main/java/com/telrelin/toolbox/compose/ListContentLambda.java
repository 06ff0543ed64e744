/*
 * Restart lambda for three list composables that take the same list, onClick, modifier and flags:
 * kind 0 replays HomeScreenKt.BannerPager, kind 1 replays HomeScreenKt2.BannerPager, and any other
 * kind replays ListHolder.ListItemColumn. The Composer comes from the runtime on each
 * recomposition, while the list and callbacks are the ones captured at construction.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$dirty;

    public final int kind;

    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onClick;
    /**
     * Passed on as a raw List; its element type is left to whichever composable kind selects.
     */
    public final List $items;

    public ListContentLambda(List list, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, int dirty, int kind) {
        this.kind = kind;
        this.$items = list;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                HomeScreenKt.BannerPager(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                HomeScreenKt2.BannerPager(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ListHolder.ListItemColumn(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
