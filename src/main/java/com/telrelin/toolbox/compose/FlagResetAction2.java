package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Kinds 0 and 4 set the state to true, and kind 1 goes through ApiUtils.setFlag with false. Kinds
 * 2, 3 and any other kind set false.
 */
public final class FlagResetAction2 implements V6.a_2 {
    public final int kind;
    public final androidx.compose.runtime.i0_2 state;

    public FlagResetAction2(int i, androidx.compose.runtime.i0_2 state) {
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
                obj = K6.u_2.a;
                return obj;
            case 1:
                ApiUtils.setFlag(this.state, false);
                obj = K6.u_2.a;
                return obj;
            case 2:
                List<String> list = ApiUtils.keywords;
                this.state.setValue(false);
                obj = K6.u_2.a;
                return obj;
            case 3:
                this.state.setValue(false);
                obj = K6.u_2.a;
                return obj;
            case 4:
                this.state.setValue(true);
                obj = K6.u_2.a;
                return obj;
            default:
                this.state.setValue(false);
                obj = K6.u_2.a;
                return obj;
        }
    }
}
