/*
 * Runnable that writes into one MutableState according to actionId. Id 0 sets it to false, id 1
 * stores freshly fetched level info, and id 2 or any other value passes the state to
 * HomeScreenKt2.setBooleanState with false.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.MutableState;

import com.telrelin.toolbox.compose.ComposeScreens;
import com.telrelin.toolbox.compose.HomeScreenKt2;
import com.telrelin.toolbox.compose.LevelInfoState;

public final class StateUpdateTask2 implements Runnable {
    public final int actionId;
    public final MutableState state;

    public StateUpdateTask2(int actionId, MutableState state) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                // The level info is fetched when the task runs, not when it is built, so each run
                // stores the value current at that moment.
                LevelInfoState levelinfostate = ComposeScreens.fetchLevelInfo();
                this.state.setValue(levelinfostate);
                break;
            case 2:
            default:
                HomeScreenKt2.setBooleanState(this.state, false);
                break;
        }
    }
}
