/*
 * Click action that sets the captured visibility state to true and then calls the captured
 * callback. Modes 0 and 1 and the default branch do exactly that, while mode 2 first reads
 * MusicChartApi.client. The state is set before the callback runs, so the callback already sees
 * the true value.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowStateAction implements Function0 {
    public final MutableState $visibleState;
    public final int mode;
    public final Function0 $onClick;

    public ShowStateAction(Function0 onClick, MutableState visibleState, int mode) {
        this.mode = mode;
        this.$onClick = onClick;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.$visibleState.setValue(Boolean.TRUE);
                this.$onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$visibleState.setValue(Boolean.TRUE);
                this.$onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                // reading the field initialises MusicChartApi
                okhttp3.OkHttpClient client = MusicChartApi.client;
                this.$visibleState.setValue(Boolean.TRUE);
                this.$onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.$visibleState.setValue(Boolean.TRUE);
                this.$onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
