package com.telrelin.toolbox.compose;

/**
 * Any kind other than 0 draws HistoryPage, so an unexpected kind still renders something instead
 * of failing.
 */
public final class WrappedComposable implements V6.p_2 {

    // 0 = HomeScreenKt.HotToolsHeader, otherwise HomeScreenKt2.HistoryPage
    public final int kind;
    public final androidx.compose.ui.i_2 modifier;
    public final int $$changed;

    @Override
    public final Object g(Object p0, Object p1) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p0;
        switch (kind) {
            case 0: {
                // The lowest bit of the stored flags is always set before forwarding; for example,
                // 4 | 1 gives 5.
                HomeScreenKt.HotToolsHeader(modifier, composer, androidx.compose.runtime.r_2.c($$changed | 1));
                return K6.u_2.a;
            }
            default: {
                HomeScreenKt2.HistoryPage(modifier, composer, androidx.compose.runtime.r_2.c($$changed | 1));
                return K6.u_2.a;
            }
        }
    }

    public WrappedComposable(androidx.compose.ui.i_2 modifier, int $$changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.$$changed = $$changed;
    }
}
