/*
 * Restart lambda shared by two tool composables: kind 0 replays ToolListKt.ToolItemCard, and any
 * other kind replays ToolListKt.ToolItemRow, each with the same captured item, onClick, content
 * slot and modifier. The runtime calls invoke with a Composer and a changed value, but only the
 * stored changed mask, with bit 0 set, is forwarded.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionItem;

public final class ItemContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final FunctionItem item;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * The change mask from the first call, sent on with bit 0 set; for example, 16 is forwarded as
     * 17.
     */
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;

    public ItemContentLambda(FunctionItem functionItem, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.item = functionItem;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) changedArg).getClass();
                ToolListKt.ToolItemCard(this.item, this.onClick, this.content, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) changedArg).getClass();
                ToolListKt.ToolItemRow(this.item, this.onClick, this.content, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
