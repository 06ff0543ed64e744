package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * One action class for several boolean-state clicks, chosen by actionType.
 */
public final class BooleanStateAction implements V6.a_2 {
    public final int actionType;
    public final androidx.compose.runtime.i0_2 state;

    public BooleanStateAction(int actionType, androidx.compose.runtime.i0_2 state) {
        this.actionType = actionType;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.i0_2 state = this.state;
        // 0, 3 and 7 set true; 1, 4 and 6 flip; 2, 5 and any other value set false. Flipping
        // unboxes the current value, so state must already hold a non-null Boolean.
        switch (this.actionType) {
            case 0:
                state.setValue(Boolean.TRUE);
                return K6.u_2.a;
            case 1:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return K6.u_2.a;
            case 2:
                state.setValue(Boolean.FALSE);
                return K6.u_2.a;
            case 3: {
                okhttp3.OkHttpClient client = MusicChartApi.client;
                state.setValue(Boolean.TRUE);
                return K6.u_2.a;
            }
            case 4: {
                okhttp3.OkHttpClient client = MusicChartApi.client;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return K6.u_2.a;
            }
            case 5: {
                List<String> artists = ArtistListUtil.artists;
                state.setValue(Boolean.FALSE);
                return K6.u_2.a;
            }
            case 6:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return K6.u_2.a;
            case 7:
                state.setValue(Boolean.TRUE);
                return K6.u_2.a;
            default:
                state.setValue(Boolean.FALSE);
                return K6.u_2.a;
        }
    }
}
