/*
 * Implements a no-argument Kotlin function that updates one shared boolean Compose state according
 * to the actionType fixed at construction. Codes 0, 3 and 7 set the state to true, codes 1, 4 and
 * 6 flip its current value, and codes 2, 5 and every other int set it to false; each call returns
 * Unit.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class BooleanStateAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int actionType;
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateAction(int actionType, androidx.compose.runtime.MutableState state) {
        this.actionType = actionType;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.actionType) {
            case 0:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Flipping reads the current value and casts it to Boolean, so the state must
                // already hold a non-null Boolean; true becomes false, and a second call restores
                // true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3: {
                okhttp3.OkHttpClient client = MusicChartApi.client;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                okhttp3.OkHttpClient client = MusicChartApi.client;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Unlisted codes such as -1 or 8 land here and clear the flag rather than failing.
            default:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
