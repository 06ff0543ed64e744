/*
 * Handler that forwards a captured OkHttpClient and five MutableState holders to
 * RequestScreen.resetState when invoked; it has no logic of its own.
 */
package com.telrelin.toolbox.compose;

public final class ResetStateAction2 implements kotlin.jvm.functions.Function0 {
    public ResetStateAction2(okhttp3.OkHttpClient client, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState,
            androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState progressState, androidx.compose.runtime.MutableState dialogState) {
        this.client = client;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.progressState = progressState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // The states are passed in the order loading, error, result, progress, dialog. All five
        // share the raw MutableState type, so a swapped pair would still compile and would reach
        // resetState in the wrong positions.
        RequestScreen.resetState(this.client, this.loadingState, this.errorState, this.resultState, this.progressState, this.dialogState);
        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState errorState;
    public final okhttp3.OkHttpClient client;
    public final androidx.compose.runtime.MutableState progressState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState loadingState;
}
