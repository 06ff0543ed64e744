package com.telrelin.toolbox.compose;

/**
 * Both modes do the same thing. flag is set to false first and action runs second, so action
 * always sees the flag already cleared.
 */
public final class DismissAction implements functions.Callback0 {
    public DismissAction(functions.Callback0 action, androidx.compose.runtime.i0_2 flag, int mode) {
        this.mode = mode;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                androidx.compose.runtime.i0_2 state = this.flag;
                state.setValue(Boolean.FALSE);
                this.action.invoke();
                return core.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i0_2 state = this.flag;
                state.setValue(Boolean.FALSE);
                this.action.invoke();
                return core.Unit.INSTANCE;
            }
        }
    }
    public final functions.Callback0 action;

    public final int mode;
    public final androidx.compose.runtime.i0_2 flag;
}
