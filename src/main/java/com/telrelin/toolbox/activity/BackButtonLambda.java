package com.telrelin.toolbox.activity;

/** 返回按钮图标 lambda */
public final class BackButtonLambda implements V6.p_2 {
    public static final BackButtonLambda instance = new BackButtonLambda();

    @Override
    public final Object g(Object composerObj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        int flags = ((Number) changed).intValue();
        // Same guard as the other lambdas: low bits 2 plus composer.t() means only composer.v()
        // runs.
        if ((flags & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            // Unlike ToolbarBackLambda, no tint color is given here (0L).
            androidx.compose.material3.f1_2.a(
                Y.a_2.a(), "返回",
                null, 0L, composer, 48, 12);
        }
        return K6.u_2.a;
    }
}
