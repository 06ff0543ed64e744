package com.telrelin.toolbox.compose;

import java.util.List;

public final class ClearStateAction implements V6.a_2 {

    public final int kind;          // every kind clears the state
    public final androidx.compose.runtime.i0_2 state;

    @Override public final Object invoke() {
        androidx.compose.runtime.i0_2 state = this.state;
        // Every kind sets the state to null. The branches differ only in which class's static
        // field is read first, and that read initializes the class if needed.
        switch (kind) {
            case 0: {
                List<String> options = OptionSelectorKt.options;
                state.setValue(null);
                return K6.u_2.a;
            }
            case 1: {
                state.setValue(null);
                return K6.u_2.a;
            }
            case 2: {
                okhttp3.OkHttpClient client = MusicApiClient.client;
                state.setValue(null);
                return K6.u_2.a;
            }
            default: {
                state.setValue(null);
                return K6.u_2.a;
            }
        }
    }

    public ClearStateAction(int kind, androidx.compose.runtime.i0_2 state) {
        this.kind = kind;
        this.state = state;
    }
}
