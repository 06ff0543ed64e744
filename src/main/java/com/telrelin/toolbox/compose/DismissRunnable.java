/*
 * Runnable that writes false into a shared boolean MutableState through
 * HomeScreenKt2.setBooleanState when run, so the UI reading that state sees it cleared. The kind
 * field picks a switch branch, and both branches set the state to false.
 */
package com.telrelin.toolbox.compose;

public final class DismissRunnable implements Runnable {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public DismissRunnable(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                HomeScreenKt2.setBooleanState(this.state, false);
                return;
            default:
                HomeScreenKt2.setBooleanState(this.state, false);
                return;
        }
    }
}
