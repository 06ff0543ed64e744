/*
 * No-argument callback whose behaviour depends on kind; it carries a minute count and a target.
 * Kinds 0 and 1 store the count in a state, kind 2 restarts the shared CountdownTimer for that
 * many minutes and then sets the target state to false, and any other kind hands the count to a
 * callback.
 */
package com.telrelin.toolbox.compose;

import android.os.Handler;

import java.util.List;

public final class TimerAction implements kotlin.jvm.functions.Function0 {

    // 0, 1 = store the value in the state, 2 = start the countdown timer, 3 = pass the value to the callback
    public final int kind;

    // a state for kinds 0 to 2, a one-argument callback for kind 3
    public final Object target;

    public final int minutes;

    @Override public final Object invoke() {
        Object target = this.target;
        int minutes = this.minutes;
        switch (kind) {
            case 0: {
                List<HomeCategory> categories = HomeScreenKt2.categories;
                Integer integer = minutes;
                ((androidx.compose.runtime.MutableState) target).setValue(integer);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List<String> options = OptionSelectorKt.options;
                Integer integer = minutes;
                ((androidx.compose.runtime.MutableState) target).setValue(integer);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CountdownTimer.paused = false;
                // Converts minutes to milliseconds in long arithmetic, so large counts cannot
                // overflow an int; for example, 25 minutes gives 1,500,000 ms.
                CountdownTimer.setRemainingMillis(minutes * 60000L);
                Handler handler = CountdownTimer.handler;
                Runnable tick = CountdownTimer.tickRunnable;
                // restart the one-second tick
                handler.removeCallbacks(tick);
                // Removing the tick before posting it leaves a single pending tick even after
                // repeated starts; the first tick runs after one second.
                handler.postDelayed(tick, 1000L);
                ((androidx.compose.runtime.MutableState) target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Integer integer = minutes;
                ((kotlin.jvm.functions.Function1) target).invoke(integer);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The first int is stored as the minute count and the last as kind. Kinds 0 to 2 read target
     * as a MutableState, which is what this constructor stores.
     */
    public TimerAction(int mode, androidx.compose.runtime.MutableState selectedState, int kind) {
        this.kind = kind;
        this.minutes = mode;
        this.target = selectedState;
    }

    /**
     * Sets kind to 3, so invoke passes the minute count to onAction.
     */
    public TimerAction(int minutes, kotlin.jvm.functions.Function1 onAction) {
        this.kind = 3;
        this.target = onAction;
        this.minutes = minutes;
    }
}
