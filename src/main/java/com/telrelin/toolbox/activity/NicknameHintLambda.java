/*
 * Shared composable body for the nickname field's placeholder. Unless the composer may skip, it
 * passes the nickname prompt and the composer to G5_2.b with the other arguments empty.
 */
package com.telrelin.toolbox.activity;

/**
 * 昵称输入框占位提示 lambda
 */
public final class NicknameHintLambda implements kotlin.jvm.functions.Function2 {
    public static final NicknameHintLambda instance = new NicknameHintLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same argument pattern and trailing ints as the account and password hint bodies.
            androidx.compose.material3.G5_2.b("请输入昵称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }
}
