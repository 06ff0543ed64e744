/*
 * Handler that hides a dialog by setting one Boolean state to false, then marks a second state as
 * confirmed by setting it to true.
 */
package com.telrelin.toolbox.compose;

public final class FlagResetAction implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public FlagResetAction(int mode, androidx.compose.runtime.MutableState dialogVisible, androidx.compose.runtime.MutableState confirmed) {
        this.mode=mode;
        this.dialogVisible = dialogVisible;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            // Mode 0 writes both states directly; the value true is autoboxed to a Boolean.
            case 0:
                androidx.compose.runtime.MutableState visibleState = this.dialogVisible;
                visibleState.setValue(Boolean.FALSE);
                androidx.compose.runtime.MutableState confirmedState = this.confirmed;
                confirmedState.setValue(true);
                return kotlin.Unit.INSTANCE;
        }
        // Every other mode goes through DialogFlags with the same values, in the same order:
        // visibility first, then confirmation.
        DialogFlags.setToggleValue(this.dialogVisible, false);
        DialogFlags.setFlagValue(this.confirmed, true);
        return kotlin.Unit.INSTANCE;
    }

    public final androidx.compose.runtime.MutableState dialogVisible;
    public final androidx.compose.runtime.MutableState confirmed;
}
