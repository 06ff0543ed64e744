package com.telrelin.toolbox.compose;

/**
 * kind 0 sends a fixed message string to the callback, and any other value sends the empty list
 * of emptyList(). The callback must accept both types.
 */
public final class ContactDeveloperAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public ContactDeveloperAction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke("上传软件请联系开发者");
                break;
            default:
                java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(empty);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
