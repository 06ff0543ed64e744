package com.telrelin.toolbox.compose;

public final class TextFieldContent implements V6.p_2 {
    public final androidx.compose.runtime.i0_2<String> textState;

    public TextFieldContent(androidx.compose.runtime.i0_2<String> textState) {
        this.textState = textState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            androidx.compose.runtime.i0_2<String> textState = this.textState;
            // The text is read on each pass of the body, so the field shows the value current at
            // this composition.
            String str = textState.getValue();
            composer.L(2048258649);
            Object remembered = composer.g();
            // The setter is created once and captures this textState. A different state passed
            // later is not used while the slot is filled.
            if (remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new com.telrelin.toolbox.activity.StateSetterFunction(6, textState);
                composer.E(remembered);
            }
            androidx.compose.runtime.i_2 textComposer = composer;
            textComposer.D();
            androidx.compose.material3.T2_2.a(str, (V6.l_2) remembered, null, false, false, null, null, DialogButtonLambdas.playlistNameHintLambda, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, textComposer, 12582960, 0, 0, 8388476);
        }
        return K6.u_2.a;
    }
}
