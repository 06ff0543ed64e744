package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Sends a list and an item composable to one of four list composables. kind 0 and 1 go to the two
 * BannerPager versions, 2 goes to HorizontalVideoRow, and anything else goes to itemList.
 */
public final class ListContent implements V6.p_2 {
    public final int kind;
    /**
     * This is a raw List. Its element type must match what the chosen composable and itemContent
     * expect.
     */
    public final List items;
    public final V6.l_2 itemContent;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ListContent(List list, V6.l_2 itemContent, androidx.compose.ui.i_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                ToolboxComposables.BannerPager(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
            case 1:
                HomeScreenKt.BannerPager(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
            case 2:
                HomeScreenKt2.HorizontalVideoRow(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
            default:
                ListHolder.itemList(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
        }
        return K6.u_2.a;
    }
}
