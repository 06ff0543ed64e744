/*
 * Replays a ComposeScreens.ProfileScreen call with its mode, two no-argument callbacks, two
 * one-argument callbacks and a modifier. invoke() ignores the runtime's int and passes the stored
 * mask with bit 0 set through updateChangedFlags.
 */
package com.telrelin.toolbox.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogContent implements Function2 {

    /**
     * Unlike value in the other wrappers, mode is not switched on here; it goes to ProfileScreen
     * as its first argument.
     */
    public final int mode;
    public final Function0 onDismiss;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onConfirm;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ConfirmDialogContent(int mode, Function0 onDismiss, Function1 onFirstChange, Function1 onSecondChange, Function0 onConfirm, androidx.compose.ui.Modifier modifier, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments follow the constructor's order, so swapping onFirstChange and
        // onSecondChange at construction would swap them in ProfileScreen as well.
        ComposeScreens.ProfileScreen(this.mode, this.onDismiss, this.onFirstChange, this.onSecondChange, this.onConfirm, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
