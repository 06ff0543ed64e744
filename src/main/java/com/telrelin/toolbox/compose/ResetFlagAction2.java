/*
 * Zero-argument action whose effect depends on mode. Mode 0 sets state to false only while flag
 * holds false. Any other mode clears flag through LyricsKt.setToggleValue and then sets state to
 * true.
 */
package com.telrelin.toolbox.compose;

public final class ResetFlagAction2 implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableState flag;

    /**
     * The second parameter becomes flag and the third becomes state, which is the reverse of the
     * field declaration order.
     */
    public ResetFlagAction2(int mode, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.mode = mode;
        this.flag = mutableState;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                LyricsKt.setToggleValue(flag, false);
                state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
