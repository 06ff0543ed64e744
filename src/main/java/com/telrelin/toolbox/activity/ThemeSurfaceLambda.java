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
            boolean isDark = androidx.compose.foundation.k_2.d(composer);
            // context is used only by the SDK 31 and above branches.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4);
            // Scheme choice: on SDK 31+, dark uses I0_2.a and light uses I0_2.b. Below 31, the
            // app's own darkColorScheme or lightColorScheme is chosen by isDark.
            int sdk = Build.VERSION.SDK_INT;
            // Android 12 及以上使用系统动态配色
            androidx.compose.material3.o1_2.b(
                (sdk >= 31 && isDark) ? androidx.compose.material3.I0_2
                    .a(context) : (sdk >= 31) ? androidx.compose.material3.I0_2
                    .b(context) : isDark ? com.telrelin.toolbox.compose.ColorSchemes.darkColorScheme
                    : com.telrelin.toolbox.compose.ColorSchemes.lightColorScheme,
                null, null,
                ThemeComposables.contentLambda,
                composer, 0xC00);
        }
        return kotlin.Unit.INSTANCE;
    }
}
