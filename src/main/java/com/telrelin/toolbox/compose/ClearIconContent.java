/*
 * Stateless composable body, shared through its single instance, that draws ClearIcon with a fixed
 * content description via f1_2.a, tinted with the s color of the ColorScheme read through p0_2.a.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.f1_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import icons.ClearIcon;

public final class ClearIconContent implements Function2 {
    public static final ClearIconContent instance = new ClearIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            f1_2.a(ClearIcon.get(), "清除", null, ((ColorScheme) composer.consume(p0_2.a)).s, composer, 48, 4);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
