/*
 * Zero-argument click action that passes the captured ListEntry to onClick when invoked, returning
 * Unit whichever kind it was built with.
 */
package com.telrelin.toolbox.compose;

public final class SigninStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * The entry given to the constructor; it is passed to onClick unchanged on every invoke.
     */
    public final ListEntry entry;

    public SigninStateAction(kotlin.jvm.functions.Function1 onClick, ListEntry entry, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.onClick.invoke(this.entry);
                return kotlin.Unit.INSTANCE;
            default:
                this.onClick.invoke(this.entry);
                return kotlin.Unit.INSTANCE;
        }
    }
}
