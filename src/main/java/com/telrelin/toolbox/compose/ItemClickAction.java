/*
 * Zero-argument click action that forwards the captured FunctionItem to onClick, adapting a
 * one-argument item callback to a slot that takes no arguments.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionItem;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final FunctionItem item;

    public ItemClickAction(kotlin.jvm.functions.Function1 onClick, FunctionItem functionItem, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = functionItem;
    }

    @Override
    public final Object invoke() {
        // For kind 0 and for every other kind, the item reaches onClick the same way; the
        // callback's result is dropped.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
