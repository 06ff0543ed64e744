package com.telrelin.toolbox.compose;

import app.dispatch.ViewFinder;

import core.UnitValue;

public final class SizedViewContent implements functions.Callback2 {
    public final int widthDp;
    public final float alpha;
    public final String title;
    public final int heightDp;

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
        // When the low two bits of o2 equal 2 and composer.t() is true, only composer.v() runs.
        if ((((Number) o2).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            androidx.compose.ui.i_2 modifierX = ViewFinder.withScroll(
                    androidx.compose.foundation.layout.s0_2.f(androidx.compose.foundation.layout.s0_2.a, 48, 220),
                    ViewFinder.rememberScroll(composer)
            );
            composer.L(984675262);
            // Uses | rather than || so all four calls are made even after one returns true.
            boolean changed = composer.i(widthDp);
            boolean changed2 = composer.h(alpha) | changed;
            boolean changed3 = composer.K(title) | changed2;
            boolean changed4 = composer.i(heightDp) | changed3;
            Object next = composer.g();
            // A new HtmlTextContent is built and stored with composer.E only when a flag is set or
            // g() returned i_2.a_2.a. Otherwise the earlier object is reused.
            if (changed4 || next == androidx.compose.runtime.i_2.a_2.a) {
                next = new HtmlTextContent(widthDp, alpha, title, heightDp);
                composer.E(next);
            }
            functions.OneArgFunction content = (functions.OneArgFunction) next;
            composer.D();
            androidx.compose.ui.viewinterop.b_2.b(content, modifierX, null, composer, 0, 4);
        }
        return UnitValue.INSTANCE;
    }

    public SizedViewContent(int widthDp, float alpha, String title, int heightDp) {
        this.widthDp = widthDp;
        this.alpha = alpha;
        this.title = title;
        this.heightDp = heightDp;
    }
}
