package com.telrelin.toolbox.compose;

public final class TintedIconContent implements V6.p_2 {
    public final long highlight;

    public TintedIconContent(long highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        long tint;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.v();
            return K6.u_2.a;
        }
        androidx.compose.ui.graphics.vector.d_2 icon = Z.a2_2.a();
        long highlight = this.highlight;
        // Any highlight above zero picks theme field a; zero and negative values pick s. Each
        // branch opens L with its own key.
        if (highlight > 0) {
            composer.L(2072489975);
            tint = ((androidx.compose.material3.n0_2) composer.w(androidx.compose.material3.p0_2.a)).a;
            composer.D();
        } else {
            composer.L(2072492384);
            tint = ((androidx.compose.material3.n0_2) composer.w(androidx.compose.material3.p0_2.a)).s;
            composer.D();
        }
        androidx.compose.material3.f1_2.a(icon, null, null, tint, composer, 48, 4);
        return K6.u_2.a;
    }
}
