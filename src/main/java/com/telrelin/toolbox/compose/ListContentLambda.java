package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Replays a list composable: kind 0 draws HomeScreenKt.BannerPager, kind 1
 * HomeScreenKt2.BannerPager, and any other kind ListHolder.ListItemColumn.
 */
public final class ListContentLambda implements V6.p_2 {
    public final int $$dirty;

    public final int kind;

    public final androidx.compose.ui.i_2 $modifier;
    public final V6.l_2 $onClick;
    public final List $items;

    /**
     * kind comes last; all three targets take the same list, onClick, modifier and flags, so kind
     * alone chooses the composable.
     */
    public ListContentLambda(List list, V6.l_2 onClick, androidx.compose.ui.i_2 modifier, int dirty, int kind) {
        this.kind = kind;
        this.$items = list;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$dirty = dirty;
    }

    @Override
    public final Object g(Object obj, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                // Each branch forces bit 0 of $$dirty, so 2 becomes 3.
                HomeScreenKt.BannerPager(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.r_2.c(this.$$dirty | 1));
                return K6.u_2.a;
            case 1:
                HomeScreenKt2.BannerPager(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.r_2.c(this.$$dirty | 1));
                return K6.u_2.a;
            default:
                ListHolder.ListItemColumn(this.$items, this.$onClick, this.$modifier, composer, androidx.compose.runtime.r_2.c(this.$$dirty | 1));
                return K6.u_2.a;
        }
    }
}
