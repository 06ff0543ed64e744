/*
 * Clears a MainActivity dialog flag chosen by $kind: 0 clears the exit dialog, 1 the notice dialog
 * and 2 the progress dialog. Any other value calls showNoticeDialogIfNeeded instead.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int $kind;
    public final MainActivity activity;

    public FlagResetAction(MainActivity activity, int kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($kind) {
            case 0:
                // Unlike ExitFlagAction kind 0, this only hides the dialog and keeps the app
                // running.
                this.activity.showExitDialog.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.activity.showNoticeDialog.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.activity.showProgressDialog.setValue(false);
                return Unit.INSTANCE;
            default:
                this.activity.showNoticeDialogIfNeeded();
                return Unit.INSTANCE;
        }
    }
}
