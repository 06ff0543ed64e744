/*
 * Restart lambda for FunctionComposables.functionItemRow. It stores the item, its position, the
 * count, the modifier, the color and the change mask, and replays them with the runtime's Composer
 * when that row recomposes.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionItem;

public final class FunctionItemLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.graphics.r_2 $color;
    public final int $$dirty;

    public final FunctionItem $item;
    public final int $position;
    public final int $count;

    public FunctionItemLambda(FunctionItem functionItem, int position, int count, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.r_2 color, int dirty) {
        this.$item = functionItem;
        this.$position = position;
        this.$count = count;
        this.$modifier = modifier;
        this.$color = color;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedArg).getClass();
        // Only the stored $$dirty matters here: the changed argument is unboxed and dropped, and
        // bit 0 is set before updateChangedFlags.
        FunctionComposables.functionItemRow(this.$item, this.$position, this.$count, this.$modifier, this.$color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return kotlin.Unit.INSTANCE;
    }
}
