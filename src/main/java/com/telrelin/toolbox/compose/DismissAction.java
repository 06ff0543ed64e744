/*
 * Click handler that clears a Boolean state and then runs a follow-up action.
 */
package com.telrelin.toolbox.compose;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public DismissAction(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState flag, int mode) {
        this.mode = mode;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode run identical steps, so the mode value does not change
        // behaviour.
        switch(this.mode) {
            case 0: {
                // The flag is set to false before action runs, so the action already sees the
                // cleared flag.
                androidx.compose.runtime.MutableState state = this.flag;
                state.setValue(Boolean.FALSE);
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState state = this.flag;
                state.setValue(Boolean.FALSE);
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
    public final kotlin.jvm.functions.Function0 action;

    public final int mode;
    public final androidx.compose.runtime.MutableState flag;
}
