package com.telrelin.toolbox.compose;

/**
 * Hides the dialog and then marks it confirmed. Mode 0 sets both states directly. Other modes
 * reach the same values through DialogFlags.
 */
public final class FlagResetAction implements functions.Callback0 {

    public final int mode;

    public FlagResetAction(int mode, androidx.compose.runtime.i0_2 dialogVisible, androidx.compose.runtime.i0_2 confirmed) {
        this.mode=mode;
        this.dialogVisible = dialogVisible;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                androidx.compose.runtime.i0_2 visibleState = this.dialogVisible;
                visibleState.setValue(Boolean.FALSE);
                androidx.compose.runtime.i0_2 confirmedState = this.confirmed;
                confirmedState.setValue(true);
                return core.Unit.INSTANCE;
        }
        // Used for every mode except 0. The order is the same: visibility is cleared before
        // confirmation is set.
        DialogFlags.setToggleValue(this.dialogVisible, false);
        DialogFlags.setFlagValue(this.confirmed, true);
        return core.Unit.INSTANCE;
    }

    public final androidx.compose.runtime.i0_2 dialogVisible;
    public final androidx.compose.runtime.i0_2 confirmed;
}
