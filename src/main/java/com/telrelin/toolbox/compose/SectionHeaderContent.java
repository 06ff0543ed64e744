/*
 * Composable restart lambda that reruns ComposeScreens.SignInSheet with the stored SigninState,
 * enabled flag and two callbacks.
 */
package com.telrelin.toolbox.compose;

public final class SectionHeaderContent implements kotlin.jvm.functions.Function2 {
    public final SigninState model;

    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final int changedBits;

    /**
     * The first callback is stored as onClick and the second as onLongClick, and they reach
     * SignInSheet in that same order.
     */
    public SectionHeaderContent(SigninState signinState, boolean enabled, kotlin.jvm.functions.Function0 callback0, kotlin.jvm.functions.Function0 callback02, int i) {
        this.model = signinState;
        this.enabled = enabled;
        this.onClick = callback0;
        this.onLongClick = callback02;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        SigninState model = this.model;
        boolean enabled = this.enabled;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
        // The construction-time changed bits gain bit 1 and pass through updateChangedFlags. The
        // int given to invoke is only unboxed.
        final int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ComposeScreens.SignInSheet(model, enabled, onClick, onLongClick, composer, i4);
        return kotlin.Unit.INSTANCE;
    }
}
