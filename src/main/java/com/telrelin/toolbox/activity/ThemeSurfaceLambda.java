/*
 * Composable body that picks a color scheme and passes ThemeComposables.contentLambda to
 * MaterialTheme as content. The dark flag comes from isSystemInDarkTheme and the Context from
 * LocalContext, both read on every composition.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * 按系统深色模式与系统版本选择配色后套用主题的 lambda
 */
public final class ThemeSurfaceLambda implements kotlin.jvm.functions.Function2 {
    public static final ThemeSurfaceLambda instance = new ThemeSurfaceLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isDark = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
            // The context is needed only by the dynamic branches, but it is consumed on every
            // path.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // SDK 31 or higher with dark mode gives dynamicDarkColorScheme, SDK 31 or higher in
            // light mode gives dynamicLightColorScheme, and below 31 the AppColorSchemes pair is
            // used; e.g. SDK 30 in dark mode gets darkColorScheme.
            int sdk = Build.VERSION.SDK_INT;
            // Android 12 及以上使用系统动态配色
            androidx.compose.material3.MaterialThemeKt.MaterialTheme(
                (sdk >= 31 && isDark) ? androidx.compose.material3.DynamicTonalPaletteKt
                    .dynamicDarkColorScheme(context) : (sdk >= 31) ? androidx.compose.material3.DynamicTonalPaletteKt
                    .dynamicLightColorScheme(context) : isDark ? com.telrelin.toolbox.compose.AppColorSchemes.darkColorScheme
                    : com.telrelin.toolbox.compose.AppColorSchemes.lightColorScheme,
                null, null,
                (kotlin.jvm.functions.Function2) ThemeComposables.contentLambda,
                composer, 0xC00, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
