/*
 * Holds a list, a per-item content lambda, a modifier and a changed mask. Each invoke re-runs one
 * of four list composables with them: two BannerPager versions, a horizontal video row, or
 * ListHolder.itemList.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 itemContent;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * The list is kept by reference, so later changes to it show on the next invoke. kind is the
     * last argument.
     */
    public ListContent(List list, kotlin.jvm.functions.Function1 itemContent, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes the same arguments in the same order, with bit 0 of changed set
        // through updateChangedFlags. kind 0 and 1 pick BannerPager from ToolboxComposables or
        // HomeScreenKt, 2 picks HomeScreenKt2.HorizontalVideoRow, and any other value falls to
        // itemList.
        switch (this.kind) {
            case 0:
                ToolboxComposables.BannerPager(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                HomeScreenKt.BannerPager(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                HomeScreenKt2.HorizontalVideoRow(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ListHolder.itemList(this.items, this.itemContent, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
