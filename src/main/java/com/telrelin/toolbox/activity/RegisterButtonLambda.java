/*
 * Shared composable body for the register button label. Unless skipping, it passes the register
 * string, SemiBold weight and the composer to G5_2.b, with the same trailing ints as the login
 * label.
 */
package com.telrelin.toolbox.activity;

public final class RegisterButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final RegisterButtonLambda instance = new RegisterButtonLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.material3.G5_2.b(
                "注册", null, 0L, 0L,
                null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer,
                1572870, 0, 262078);
        }
        return kotlin.Unit.INSTANCE;
    }
}
