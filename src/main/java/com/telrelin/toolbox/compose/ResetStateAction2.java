package com.telrelin.toolbox.compose;

/**
 * Forwards the captured client and five states to RequestScreen.resetState in constructor order.
 * All the states share one type, so a swapped argument still compiles.
 */
public final class ResetStateAction2 implements functions.Callback0 {
    public ResetStateAction2(okhttp3.OkHttpClient client, androidx.compose.runtime.i0_2 loadingState, androidx.compose.runtime.i0_2 errorState,
            androidx.compose.runtime.i0_2 resultState, androidx.compose.runtime.i0_2 progressState, androidx.compose.runtime.i0_2 dialogState) {
        this.client = client;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.progressState = progressState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        RequestScreen.resetState(this.client, this.loadingState, this.errorState, this.resultState, this.progressState, this.dialogState);
        return core.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.i0_2 dialogState;
    public final androidx.compose.runtime.i0_2 errorState;
    public final okhttp3.OkHttpClient client;
    public final androidx.compose.runtime.i0_2 progressState;
    public final androidx.compose.runtime.i0_2 resultState;
    public final androidx.compose.runtime.i0_2 loadingState;
}
