/*
 * Restart lambda that re-invokes ToolListKt.ToolGroupRows with the group, index, selection
 * callback and content slot captured at first composition, using the Composer the runtime supplies
 * on recomposition.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionGroup;

public final class FunctionGroupItemLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $content;
    public final int $index;

    public final FunctionGroup $group;
    public final kotlin.jvm.functions.Function1 $onSelect;
    /**
     * The change mask from the original call. invoke sets bit 0 on it before updateChangedFlags,
     * so a dirty value of 0 is sent as 1.
     */
    public final int $$dirty;

    public FunctionGroupItemLambda(FunctionGroup functionGroup, int index, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 content, int dirty) {
        this.$group = functionGroup;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$content = content;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedArg).intValue();
        // The third argument must be the Function1 and the fourth the Function2, matching the field
        // types; $$dirty goes on with bit 0 forced on.
        ToolListKt.ToolGroupRows(this.$group, this.$index, this.$onSelect, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return kotlin.Unit.INSTANCE;
    }
}
