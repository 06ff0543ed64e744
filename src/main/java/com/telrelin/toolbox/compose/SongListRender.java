/*
 * Function2 that re-invokes one of two search result composables with the items, click callback
 * and modifier captured at construction. Mode 0 calls SearchComposables.ResultList and any other
 * mode calls ResultGrid.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SongListRender implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public SongListRender(List items, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // changedArg is only cast to Integer and otherwise ignored; a non-Integer argument throws
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch(mode) {
            case 0:
                // Both branches pass the stored changed mask, with its lowest bit set, through
                // updateChangedFlags instead of using the incoming mask.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list = this.items;
                SearchComposables.ResultList(list, this.onClick, this.modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                SearchComposables.ResultGrid(this.items, this.onClick, modifier, composer, defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changed;
}
