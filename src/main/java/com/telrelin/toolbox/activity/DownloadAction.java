/*
 * Function0 attached to DownloadActivity that either raises the flag that opens the clear-tasks
 * dialog or performs the clear.
 */
package com.telrelin.toolbox.activity;

import com.arialyy.aria.core.Aria;

public final class DownloadAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final DownloadActivity activity;

    public DownloadAction(DownloadActivity downloadActivity, int i) {
        this.type = i;
        this.activity = downloadActivity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((androidx.compose.runtime.MutableState) activity.flagState).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState<Boolean> state = activity.flagState;
                Boolean bool = Boolean.FALSE;
                ((androidx.compose.runtime.MutableState) state).setValue(bool);
                Aria.download(activity).removeAllTask(false);
                activity.taskList.clear();
                return kotlin.Unit.INSTANCE;
        }
    }
}
