package com.telrelin.toolbox.compose;

import common.ScrollModifiers;

public final class WebViewContent implements V6.p_2 {
    public final int colorArgb;
    public final float alpha;
    public final String label;

    public WebViewContent(int colorArgb, float alpha, String label) {
        this.colorArgb = colorArgb;
        this.alpha = alpha;
        this.label = label;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            // s0_2.f is applied with 48 and 260 and then wrapped in verticalScroll. The scroll
            // state is remembered per composition.
            androidx.compose.ui.i_2 viewModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.s0_2.f(androidx.compose.foundation.layout.s0_2.a, 48, 260), ScrollModifiers.rememberScrollState(composer));
            composer.L(1455300406);
            int colorArgb = this.colorArgb;
            boolean colorChanged = composer.i(colorArgb);
            float alpha = this.alpha;
            boolean alphaChanged = colorChanged | composer.h(alpha);
            String label = this.label;
            // The factory is rebuilt when color, alpha or label differ. composer.i(0) always
            // compares the constant 0.
            boolean anyChanged = alphaChanged | composer.K(label) | composer.i(0);
            Object remembered = composer.g();
            if (anyChanged || remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new HtmlTextFactory(colorArgb, alpha, label);
                composer.E(remembered);
            }
            V6.l_2 viewFactory = (V6.l_2) remembered;
            composer.D();
            // Only the factory is cached. The modifier above is rebuilt on every pass.
            androidx.compose.ui.viewinterop.b_2.b(viewFactory, viewModifier, null, composer, 0, 4);
        }
        return K6.u_2.a;
    }
}
