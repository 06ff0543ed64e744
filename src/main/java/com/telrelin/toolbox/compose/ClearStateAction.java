/*
 * Provides a no-argument callback that resets a Compose state holder to null and returns Unit, for
 * use wherever a Kotlin Function0 is expected.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ClearStateAction implements kotlin.jvm.functions.Function0 {

    public final int kind;          // every kind clears the state
    public final androidx.compose.runtime.MutableState state;

    @Override public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        // Code that reads this state must accept null, since each branch writes null into it;
        // readers are notified only if the value actually changes.
        switch (kind) {
            case 0: {
                List<String> options = OptionSelectorKt.options;
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                okhttp3.OkHttpClient client = MusicApiClient.client;
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ClearStateAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }
}
