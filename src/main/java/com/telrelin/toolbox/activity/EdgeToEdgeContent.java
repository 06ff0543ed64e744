/*
 * Composable body that puts a FirstActivity's content inside a box drawn with the stored color and
 * padded by values taken from a composer-provided instance. The stored int goes through K_2.b and
 * is combined by k_2.b with s0_2.c and L_2.a into a base modifier. B0_2.a_2.c(composer) yields the
 * object whose field g, with 32, builds d0_2 padding values. An F0_2 element built from them is
 * chained onto the base modifier by h.a, and the result goes with a BoxConstraintsContent for the
 * activity to m_2.a.
 */
package com.telrelin.toolbox.activity;

import android.view.View;

import java.util.WeakHashMap;

/** 带背景色并按窗口 insets 加内边距的页面容器 */
public final class EdgeToEdgeContent implements kotlin.jvm.functions.Function2 {
    public final FirstActivity activity;
    public final int color;

    /**
     * The color comes first and the activity second, the reverse of the field declaration order.
     */
    public EdgeToEdgeContent(int statusBarColor, FirstActivity actv) {
        this.color = statusBarColor;
        this.activity = actv;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Same skip test as the other bodies: low two bits equal to 2 and getSkipping() true.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // drawModifier is the start of the chain; the padding below is added onto it, not
            // substituted for it.
            androidx.compose.ui.Modifier drawModifier = androidx.compose.foundation.k_2.b(androidx.compose.foundation.layout.s0_2.c,
                androidx.compose.ui.graphics.K_2.b(this.color), androidx.compose.ui.graphics.L_2.a);

            // 获取窗口 insets
            WeakHashMap<View, androidx.compose.foundation.layout.B0_2> weakHashMap = androidx.compose.foundation.layout.B0_2.v;
            // Read through the composer on each composition, so the padding is rebuilt from the
            // current value every time this body runs.
            androidx.compose.foundation.layout.B0_2 systemBarsInsets = androidx.compose.foundation.layout.B0_2.a_2
                .c(composer);

            // insets 转为内边距
            androidx.compose.foundation.layout.d0_2 paddingValues = new androidx.compose.foundation.layout.d0_2(systemBarsInsets.g, 32);

            // 把内边距加到背景 modifier 上
            androidx.compose.ui.modifier.i_2<androidx.compose.foundation.layout.z0_2> unwrappedPadding = androidx.compose.foundation.layout.C0_2
                .a_5;
            // h.a merges drawModifier, M0_2.p and this element into one modifier, so the
            // background and the padding both reach the box.
            androidx.compose.foundation.layout.F0_2 paddingElement = new androidx.compose.foundation.layout.F0_2(paddingValues);
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.ui.h.a(drawModifier, androidx.compose.ui.platform.M0_2.p, paddingElement);

            // The content is wrapped by j0.d_2.b with a fixed integer key and this composer before
            // it goes to m_2.a.
            androidx.compose.foundation.layout.m_2.a(
                paddedModifier, null, false,
                j0.d_2.b(-399810076,
                    new BoxConstraintsContent(this.activity), composer),
                composer, 0xC00, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
