package com.telrelin.toolbox.activity;

/**
 * Holds no state. The shared instance renders ContentScreen with a null first argument and zero
 * flags, inside the theme chosen by ThemeSurfaceLambda.
 */
public final class ThemeContentLambda implements V6.p_2 {
    public static final ThemeContentLambda instance = new ThemeContentLambda();

    @Override
    public final Object g(Object composerObj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            com.telrelin.toolbox.compose.ContentScreenKt.ContentScreen(null, composer, 0);
        }
        return K6.u_2.a;
    }
}
