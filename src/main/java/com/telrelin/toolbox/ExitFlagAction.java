/*
 * Handles a MainActivity dialog action chosen by $kind. Kind 0 hides the exit dialog, finishes
 * every activity in the task and ends the process. Kind 1 hides the notice dialog, and any other
 * value hides the update dialog.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ExitFlagAction implements Function0 {
    public final int $kind;
    public final MainActivity activity;

    public ExitFlagAction(MainActivity activity, int kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($kind) {
            case 0:
                this.activity.showExitDialog.setValue(false);
                this.activity.finishAffinity();
                // This ends the process, so the return below is not reached.
                System.exit(0);
                return Unit.INSTANCE;
            case 1:
                this.activity.showNoticeDialog.setValue(false);
                return Unit.INSTANCE;
            default:
                this.activity.showUpdateDialog.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
