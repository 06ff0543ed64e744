/*
 * Compose content lambda that places a view built by a remembered HtmlTextFactory, keyed on a
 * color, an alpha and a label, inside a vertically scrolling modifier.
 */
package com.telrelin.toolbox.compose;

import common.ScrollModifiers;

public final class WebViewContent implements kotlin.jvm.functions.Function2 {
    public final int colorArgb;
    public final float alpha;
    public final String label;

    public WebViewContent(int colorArgb, float alpha, String label) {
        this.colorArgb = colorArgb;
        this.alpha = alpha;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Nothing below runs when the low two bits of the changed int equal 2 and the composer can
        // skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll state comes from rememberScrollState, so it is tied to this composition.
            androidx.compose.ui.Modifier viewModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.s0_2.f(androidx.compose.foundation.layout.s0_2.a, 48, 260), ScrollModifiers.rememberScrollState(composer));
            composer.startReplaceGroup(1455300406);
            int colorArgb = this.colorArgb;
            boolean colorChanged = composer.changed(colorArgb);
            float alpha = this.alpha;
            boolean alphaChanged = colorChanged | composer.changed(alpha);
            String label = this.label;
            // Each value is checked with composer.changed, and any change rebuilds the factory.
            // For example, a new label with the same color and alpha still gives a new
            // HtmlTextFactory.
            boolean anyChanged = alphaChanged | composer.changed(label) | composer.changed(0);
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new HtmlTextFactory(colorArgb, alpha, label);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) remembered;
            composer.endReplaceGroup();
            androidx.compose.ui.viewinterop.b_2.b(viewFactory, viewModifier, null, composer, 0, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
