package com.telrelin.toolbox.activity;

/**
 * Register button label. It matches LoginButtonLambda argument for argument except the text, so
 * change both together to keep the buttons alike.
 */
public final class RegisterButtonLambda implements V6.p_2 {
    public static final RegisterButtonLambda instance = new RegisterButtonLambda();

    @Override
    public final Object g(Object composerObj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            androidx.compose.material3.G5_2.b(
                "注册", null, 0L, 0L,
                null, androidx.compose.ui.text.font.o_2.t, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer,
                1572870, 0, 262078);
        }
        return K6.u_2.a;
    }
}
