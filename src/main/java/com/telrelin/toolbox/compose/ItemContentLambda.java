package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionItem;

/**
 * Replays a tool item composable with the captured arguments: kind 0 draws ToolItemCard, any other
 * kind ToolItemRow.
 */
public final class ItemContentLambda implements V6.p_2 {
    public final int kind;
    public final FunctionItem item;
    public final V6.p_2 content;
    public final int changed;
    public final androidx.compose.ui.i_2 modifier;
    public final V6.l_2 onClick;

    /**
     * Both composables get identical arguments, so kind alone picks card or row.
     */
    public ItemContentLambda(FunctionItem functionItem, V6.l_2 onClick, V6.p_2 content, androidx.compose.ui.i_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.item = functionItem;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object changedArg) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) changedArg).getClass();
                // The stored flags go on with bit 0 forced on, so 0 becomes 1; changedArg is used
                // only for a null check.
                ToolListKt.ToolItemCard(this.item, this.onClick, this.content, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                return K6.u_2.a;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) changedArg).getClass();
                ToolListKt.ToolItemRow(this.item, this.onClick, this.content, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                return K6.u_2.a;
            }
        }
    }
}
