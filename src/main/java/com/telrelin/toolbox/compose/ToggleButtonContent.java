package com.telrelin.toolbox.compose;

/**
 * Button content whose label comes from textButtonCancelLambda.
 */
public final class ToggleButtonContent implements V6.p_2 {
    public final androidx.compose.runtime.i0_2<Boolean> visibleState;

    public ToggleButtonContent(androidx.compose.runtime.i0_2<Boolean> visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            composer.L(2048293919);
            Object remembered = composer.g();
            // The handler is created only once, with no change keys. A different visibleState
            // given to a later instance is ignored while the slot is filled.
            if (remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new BooleanStateAction(8, this.visibleState);
                composer.E(remembered);
            }
            V6.a_2 onClick = (V6.a_2) remembered;
            composer.D();
            androidx.compose.material3.S_2.d(onClick, null, false, null, null, null, null, null, null, DialogButtonLambdas.textButtonCancelLambda, composer, 805306374, 510);
        }
        return K6.u_2.a;
    }
}
