/*
 * Shared composable body for the login button label. Unless skipping, it passes the login string,
 * the SemiBold FontWeight in the sixth slot and the composer to G5_2.b.
 */
package com.telrelin.toolbox.activity;

/** 登录按钮文字 lambda */
public final class LoginButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final LoginButtonLambda instance = new LoginButtonLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Compared with the hint lambdas, adding the FontWeight argument comes with different
            // trailing ints: 1572870 and 262078 instead of 6 and 262142.
            androidx.compose.material3.G5_2.b(
                "登录", null, 0L, 0L, null,
                androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer,
                1572870, 0, 262078);
        }
        return kotlin.Unit.INSTANCE;
    }
}
