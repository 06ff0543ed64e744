/*
 * Compose restart lambda that calls one of two screen composables again with the captured modifier
 * and change flags, chosen by kind.
 */
package com.telrelin.toolbox.compose;

public final class WrappedComposable implements kotlin.jvm.functions.Function2 {

    // 0 = HomeScreenKt.HotToolsHeader, otherwise HomeScreenKt2.HistoryPage
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int $$changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        switch (kind) {
            case 0: {
                // The incoming flags argument is not read; the captured flags, with the lowest bit
                // set and passed through updateChangedFlags, go to the call, the same as in the
                // other branch.
                HomeScreenKt.HotToolsHeader(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                HomeScreenKt2.HistoryPage(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order differs from the field order: the modifier and flags come first and kind
     * comes last.
     */
    public WrappedComposable(androidx.compose.ui.Modifier modifier, int $$changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.$$changed = $$changed;
    }
}
