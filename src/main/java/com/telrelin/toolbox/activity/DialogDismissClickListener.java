/*
 * Dismisses the wrapped AlertDialog on click. actionId picks the branch: 0 dismisses directly, and
 * any other value first checks the dialog for null.
 */
package com.telrelin.toolbox.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int actionId;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                int i = DszbActivity.REQUEST_CODE;
                // This branch has no null check, so a listener built with actionId 0 needs a
                // non-null dialog.
                this.dialog.dismiss();
                break;
            default:
                int i2 = UserActivity.NO_RESULT;
                if (this.dialog != null) {
                    this.dialog.dismiss();
                    break;
                }
                break;
        }
    }
}
