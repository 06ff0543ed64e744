/*
 * Handler that writes one Boolean state according to mode: true, toggled, false, or true set
 * through RequestScreen.setFlagValue.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class StateSetterAction implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public StateSetterAction(int mode, androidx.compose.runtime.MutableState flag) {
        this.mode =mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.flag;
        switch(this.mode) {
            case 0:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Unboxes the current value, so a null or non-Boolean value throws. True becomes
                // false and false becomes true.
                boolean toggled = !(Boolean)state.getValue();
                state.setValue(Boolean.valueOf(toggled));
                return kotlin.Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                RequestScreen.setFlagValue(state, true);
                return kotlin.Unit.INSTANCE;
            case 4: {
                List<String> options = RequestScreen.options;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }

        // Modes outside 0 to 5 fall through to here and set true. As a result, modes 2, 4 and 5
        // set false, while 0 and any unknown mode set true.
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState flag;
}
