/*
 * No-argument action that writes a fixed boolean into the MutableState it holds, with kind picking
 * the value. Kinds 0 and 4 set true, kind 1 passes false through ApiUtils.setFlag, and kinds 2, 3
 * and every other value set false.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class FlagResetAction2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public FlagResetAction2(int i, androidx.compose.runtime.MutableState state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0:
                okhttp3.OkHttpClient client = MusicApiClient.client;
                this.state.setValue(true);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            case 1:
                // Kind 1 alone goes through ApiUtils.setFlag with the same state and false instead
                // of calling setValue itself.
                ApiUtils.setFlag(this.state, false);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            case 2:
                List<String> list = ApiUtils.keywords;
                this.state.setValue(false);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            case 3:
                this.state.setValue(false);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            case 4:
                this.state.setValue(true);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            // The default branch covers every kind not listed, negatives included, and stores
            // false.
            default:
                this.state.setValue(false);
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
}
