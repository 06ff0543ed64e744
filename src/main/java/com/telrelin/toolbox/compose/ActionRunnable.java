/*
 * Wraps a Kotlin no-argument function as a Runnable, so it can go wherever a Runnable is needed;
 * run invokes the function and drops whatever it returns.
 */
package com.telrelin.toolbox.compose;

public final class ActionRunnable implements Runnable {

    public final int kind;                // every kind runs the action
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        switch (kind) {
            case 0: action.invoke(); return;
            default: action.invoke(); return;
        }
    }

    public ActionRunnable(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
