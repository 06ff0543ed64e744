/*
 * Composes the app theme for MainActivity. On each pass that is not skipped, it reads the "theme"
 * int from the private "config" preferences and settles a dark flag. It then picks a color scheme
 * and hands it, with the activity's content lambda, to o1_2.b. On API 31 and above the scheme
 * comes from I0_2.a when dark and I0_2.b otherwise; below 31 it is AppColorSchemes.darkColorScheme
 * or lightColorScheme.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.os.Build;

import androidx.compose.material3.I0_2;
import androidx.compose.material3.o1_2;
import androidx.compose.material3.z3_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.telrelin.toolbox.compose.AppColorSchemes;

public final class ThemeHost implements Function2 {

    public final MainActivity activity;

    public ThemeHost(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            Context activity = this.activity;
            int themeMode = activity.getSharedPreferences("config", 0).getInt("theme", 0);
            // Only modes other than 1 and 2 make the call that takes the composer, so that call
            // sits in a replace group that closes right after it.
            composer.startReplaceGroup(1327823512);
            // 1 forces dark, 2 forces light, anything else follows the system
            boolean isSystemInDarkTheme = themeMode != 1 ? themeMode != 2 ? androidx.compose.foundation.k_2.d(composer) : false : true;
            composer.endReplaceGroup();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4);
            // Example: API 30 with mode 1 gives AppColorSchemes.darkColorScheme, and API 33 with
            // mode 2 gives I0_2.b(context).
            o1_2.b(Build.VERSION.SDK_INT >= 31 && isSystemInDarkTheme ? I0_2.a(context) : Build.VERSION.SDK_INT >= 31 ? I0_2.b(context) : isSystemInDarkTheme ? AppColorSchemes.darkColorScheme : AppColorSchemes.lightColorScheme, null, null, composables.ComposableLambdaFactory.create(-1550100534, new z3_2(1, activity), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
