/*
 * Handler that sets the visible state to false and then the confirmed state to true, in that order
 * for every mode.
 */
package com.telrelin.toolbox.compose;

public final class StateToggleAction implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public StateToggleAction(int mode, androidx.compose.runtime.MutableState visible, androidx.compose.runtime.MutableState confirmed) {
        this.mode =mode;
        this.visible = visible;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            // Mode 0 writes both states directly.
            case 0:
                androidx.compose.runtime.MutableState visibleState = this.visible;
                visibleState.setValue(Boolean.FALSE);
                androidx.compose.runtime.MutableState confirmedState = this.confirmed;
                confirmedState.setValue(true);
                return kotlin.Unit.INSTANCE;
        }
        // Other modes clear visibility through DialogFlags.setToggleValue but still write
        // confirmed directly with Boolean.TRUE.
        DialogFlags.setToggleValue(this.visible, false);
        androidx.compose.runtime.MutableState confirmedState = this.confirmed;
        confirmedState.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState visible;
    public final androidx.compose.runtime.MutableState confirmed;
}
