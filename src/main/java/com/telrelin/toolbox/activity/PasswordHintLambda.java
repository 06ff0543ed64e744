package com.telrelin.toolbox.activity;

/**
 * Password field placeholder. It is identical to AccountHintLambda apart from the text, so style
 * changes belong in all three hint lambdas.
 */
public final class PasswordHintLambda implements V6.p_2 {
    public static final PasswordHintLambda instance = new PasswordHintLambda();

    @Override
    public final Object g(Object composerObj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            androidx.compose.material3.G5_2.b("请输入密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        }
        return K6.u_2.a;
    }
}
