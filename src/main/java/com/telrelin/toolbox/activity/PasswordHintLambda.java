/*
 * Shared composable body for the password field's placeholder. Unless the composer may skip, it
 * passes the password prompt and the composer to G5_2.b, leaving the other arguments null or zero.
 */
package com.telrelin.toolbox.activity;

public final class PasswordHintLambda implements kotlin.jvm.functions.Function2 {
    public static final PasswordHintLambda instance = new PasswordHintLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skips only when changed & 3 equals 2 and the composer also reports skipping.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.material3.G5_2.b("请输入密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }
}
