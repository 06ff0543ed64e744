package com.telrelin.toolbox.compose;

/**
 * Kind 0 sends an empty string and any other kind sends emptyList(), so the callback must accept both
 * argument types.
 */
public final class StringCallbackRunner implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public StringCallbackRunner(int i, kotlin.jvm.functions.Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.callback.invoke("");
                break;
            default:
                this.callback.invoke(kotlin.collections.CollectionsKt.emptyList());
                break;
        }
    }
}
