package com.telrelin.toolbox.compose;

import core.UnitValue;
import functions.Callback0;
import functions.Callback2;
import functions.OneArgFunction;

/**
 * Forwards every field unchanged to ComposeScreens.ProfileScreen except changed, whose low bit is
 * set, so 6 becomes 7. The second argument is only cast to Integer.
 */
public final class ConfirmDialogContent implements Callback2 {

    public final int mode;
    public final Callback0 onDismiss;
    public final OneArgFunction onFirstChange;
    public final OneArgFunction onSecondChange;
    public final Callback0 onConfirm;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ConfirmDialogContent(int mode, Callback0 onDismiss, OneArgFunction onFirstChange, OneArgFunction onSecondChange, Callback0 onConfirm, androidx.compose.ui.i_2 modifier, int changed) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        ComposeScreens.ProfileScreen(this.mode, this.onDismiss, this.onFirstChange, this.onSecondChange, this.onConfirm, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
