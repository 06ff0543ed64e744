package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionGroup;

/**
 * Replays ToolGroupRows for one group, with its index as the second argument.
 */
public final class FunctionGroupItemLambda implements V6.p_2 {
    public final V6.p_2 $content;
    public final int $index;

    public final FunctionGroup $group;
    public final V6.l_2 $onSelect;
    public final int $$dirty;

    public FunctionGroupItemLambda(FunctionGroup functionGroup, int index, V6.l_2 onSelect, V6.p_2 content, int dirty) {
        this.$group = functionGroup;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$content = content;
        this.$$dirty = dirty;
    }

    @Override
    public final Object g(Object obj, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) changedArg).intValue();
        // The third argument must be the V6.l_2 and the fourth the V6.p_2, matching the field
        // types; $$dirty goes on with bit 0 forced on.
        ToolListKt.ToolGroupRows(this.$group, this.$index, this.$onSelect, this.$content, composer, androidx.compose.runtime.r_2.c(this.$$dirty | 1));
        return K6.u_2.a;
    }
}
