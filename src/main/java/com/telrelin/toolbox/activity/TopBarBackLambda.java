/*
 * Shared composable body with the skip test inverted: it draws the back icon when changed & 3 is
 * not 2 or the composer is not skipping, and calls skipToGroupEnd otherwise.
 */
package com.telrelin.toolbox.activity;

/** 顶栏返回按钮图标，颜色取自当前主题 */
public final class TopBarBackLambda implements kotlin.jvm.functions.Function2 {
    public static final TopBarBackLambda instance = new TopBarBackLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) != 2 || !((androidx.compose.runtime.Composer) composerObj).getSkipping()) {
            final androidx.compose.runtime.Composer icon = (androidx.compose.runtime.Composer) composerObj;
            // The color is field q of the current ColorScheme, read through LocalColorScheme on
            // each composition, so the icon follows theme and scheme changes.
            androidx.compose.material3.f1_2.a(
                androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "返回", null,
                ((androidx.compose.material3.ColorScheme) icon.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).q,
                icon, 48, 4);
        } else {
            ((androidx.compose.runtime.Composer) composerObj).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
