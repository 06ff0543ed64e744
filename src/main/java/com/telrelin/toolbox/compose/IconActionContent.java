package com.telrelin.toolbox.compose;

import androidx.compose.material3.M5_2;
import androidx.compose.material3.S_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.i_2;

import base.Unit;
import functions.Callback0;
import functions.Callback2;

/**
 * Draws a cancel-style button. Mode 0 and other modes differ in the M5_2 code (22 or 27), the
 * group key and the label lambda.
 */
public final class IconActionContent implements Callback2 {
    public final int mode;
    public final i0_2 $state;

    public IconActionContent(int mode, i0_2 state) {
        this.mode = mode;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        i0_2 state = this.$state;
        switch (i) {
            case 0:
                i_2 composer = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    composer.L(-160977725);
                    Object remembered = composer.g();
                    // Built only when g() yields the sentinel, with no change key. The action
                    // therefore stays bound to the state passed on first composition.
                    if (remembered == i_2.a_2.a) {
                        remembered = new M5_2(22, state);
                        composer.E(remembered);
                    }
                    Callback0 callback0 = (Callback0) remembered;
                    composer.D();
                    S_2.d(callback0, null, false, null, null, null, null, null, null, PlaylistComposables.cancelDialogButtonLambda, composer, 805306374, 510);
                    return Unit.INSTANCE;
                }
                composer.v();
                return Unit.INSTANCE;
            default:
                i_2 composer2 = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.t()) {
                    composer2.L(2010232394);
                    Object remembered2 = composer2.g();
                    if (remembered2 == i_2.a_2.a) {
                        // Same one-time build as mode 0, under its own group key.
                        remembered2 = new M5_2(27, state);
                        composer2.E(remembered2);
                    }
                    Callback0 callback02 = (Callback0) remembered2;
                    composer2.D();
                    S_2.d(callback02, null, false, null, null, null, null, null, null, PlayerComposables2.cancelTextButton, composer2, 805306374, 510);
                    return Unit.INSTANCE;
                }
                composer2.v();
                return Unit.INSTANCE;
        }
    }
}
