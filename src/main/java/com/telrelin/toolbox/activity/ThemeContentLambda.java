/*
 * Shared composable body that, unless skipping, calls ContentScreen with a null first argument and
 * changed flags of 0. ThemeSurfaceLambda passes it to MaterialTheme as content through
 * ThemeComposables.contentLambda.
 */
package com.telrelin.toolbox.activity;

public final class ThemeContentLambda implements kotlin.jvm.functions.Function2 {
    public static final ThemeContentLambda instance = new ThemeContentLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.telrelin.toolbox.compose.ContentScreenKt.ContentScreen(null, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
