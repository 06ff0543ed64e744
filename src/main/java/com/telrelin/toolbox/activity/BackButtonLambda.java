/*
 * Shared composable body for the back icon. Unless the composer may skip, it passes the
 * auto-mirrored filled ArrowBack vector and the back content description to f1_2.a together with
 * the composer.
 */
package com.telrelin.toolbox.activity;

/** 返回按钮图标 lambda */
public final class BackButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final BackButtonLambda instance = new BackButtonLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // A mask like 6 gives 6 & 3 = 2, but the group is skipped only if getSkipping() is also
        // true; otherwise the icon call runs.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.material3.f1_2.a(
                androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "返回",
                null, 0L, composer, 48, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
