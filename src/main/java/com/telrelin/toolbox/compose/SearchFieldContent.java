/*
 * Composable body, shared through one instance, that draws a fixed prompt string with G5_2.b. It
 * takes the text style from the k entry of the Typography read via b6_2.a and the color from the s
 * entry of the ColorScheme read via p0_2.a. It keeps no state, so every composition draws the same
 * text.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.G5_2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.b6_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    public static final SearchFieldContent instance = new SearchFieldContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            N_2 textStyle = ((Typography) composer.consume(b6_2.a)).k;
            G5_2.b("输入影片名/演员名进行搜索", null, ((ColorScheme) composer.consume(p0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
