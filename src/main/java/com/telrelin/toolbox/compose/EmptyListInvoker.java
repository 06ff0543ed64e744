/*
 * Adapts a one-argument callback to the no-argument Function0 shape and returns Unit after the
 * call, so it can stand wherever a plain action is expected.
 */
package com.telrelin.toolbox.compose;

/**
 * Every kind passes the same empty list, emptyList(), to the callback. kind never changes what is sent.
 */
public final class EmptyListInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The constructor's index becomes kind. No range is checked, since any value other than 0 or 1
     * falls to the default branch.
     */
    public EmptyListInvoker(int index, kotlin.jvm.functions.Function1 callback) {
        this.kind = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // A new emptyList() call is made on each run.
        switch (this.kind) {
            case 0: {
                java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(empty);
                break;
            }
            case 1: {
                java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(empty);
                break;
            }
            default: {
                java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(empty);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
