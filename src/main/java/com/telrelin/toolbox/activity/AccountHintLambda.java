/*
 * Shared composable body, kept as one static instance, for the account field's placeholder. Unless
 * the composer may skip, it passes the account prompt string and the composer to G5_2.b and leaves
 * every other argument null, zero or false.
 */
package com.telrelin.toolbox.activity;

/**
 * 账号输入框占位提示 lambda
 */
public final class AccountHintLambda implements kotlin.jvm.functions.Function2 {
    public static final AccountHintLambda instance = new AccountHintLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skipping happens only when the low two bits of changed equal 2 (e.g. 6 & 3 = 2) and the
        // composer also reports getSkipping().
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.material3.G5_2.b(
                "请输入账号", null, 0L, 0L, null,
                null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer,
                6, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }
}
