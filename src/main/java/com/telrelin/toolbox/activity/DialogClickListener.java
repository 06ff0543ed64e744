/*
 * Forwards the index of a clicked dialog item or button to a SelectCallback; both modes do the
 * same thing, so value has no effect on the outcome.
 */
package com.telrelin.toolbox.activity;

import android.content.DialogInterface;

import callback.SelectCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int value;
    public final SelectCallback callback;

    public DialogClickListener(SelectCallback selectCallback, int i) {
        this.value = i;
        this.callback = selectCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.value) {
            case 0:
                // The which argument goes through unchanged, so it may be a list position or a
                // negative button constant.
                callback.onSelected(i);
                break;
            default:
                callback.onSelected(i);
                break;
        }
    }
}
