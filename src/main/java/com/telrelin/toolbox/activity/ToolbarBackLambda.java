/*
 * Shared composable body that, unless skipping, passes the auto-mirrored ArrowBack vector, the
 * back description and the color r_2.c to f1_2.a.
 */
package com.telrelin.toolbox.activity;

/** 工具栏返回按钮图标，使用固定颜色 */
public final class ToolbarBackLambda implements kotlin.jvm.functions.Function2 {
    public static final ToolbarBackLambda instance = new ToolbarBackLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && ((androidx.compose.runtime.Composer) composerObj).getSkipping()) {
            ((androidx.compose.runtime.Composer) composerObj).skipToGroupEnd();
        } else {
            // The color is a static field, not a ColorScheme lookup as in TopBarBackLambda, so
            // theme changes do not reach it; the flag ints also differ (3120 here, 48 there).
            final androidx.compose.runtime.Composer icon = (androidx.compose.runtime.Composer) composerObj;
            androidx.compose.material3.f1_2.a(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "返回", null, androidx.compose.ui.graphics.r_2.c, icon, 3120, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
