/*
 * Composable restart lambda that reruns DialogComponents.PasswordInputSheet with five strings, two
 * no-argument callbacks and a one-argument change callback, all captured at construction.
 */
package com.telrelin.toolbox.compose;

public final class TitledFormContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String label;

    public final String hint;

    public final String value;
    public final kotlin.jvm.functions.Function0 confirmAction;
    public final kotlin.jvm.functions.Function0 dismissAction;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changedBits;

    /**
     * The five strings and three callbacks are kept in constructor order and forwarded in that
     * same order. Swapping two constructor arguments therefore swaps what PasswordInputSheet
     * receives.
     */
    public TitledFormContent(String str, String str2, String str3, String str4, String str5, kotlin.jvm.functions.Function0 callback0, kotlin.jvm.functions.Function0 callback02, kotlin.jvm.functions.Function1 onChange, int i) {
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.hint = str4;
        this.value = str5;
        this.confirmAction = callback0;
        this.dismissAction = callback02;
        this.onChange = onChange;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        String hint1 = this.hint;
        String value = this.value;
        kotlin.jvm.functions.Function0 confirmAction = this.confirmAction;
        kotlin.jvm.functions.Function0 dismissAction = this.dismissAction;
        kotlin.jvm.functions.Function1 onChange = this.onChange;
        // The changed bits stored at construction gain bit 1 and pass through updateChangedFlags.
        // The int handed to invoke is unboxed and not used.
        final int i5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DialogComponents.PasswordInputSheet(title, subtitle, label, hint1, value, confirmAction, dismissAction, onChange, composer, i5);
        return kotlin.Unit.INSTANCE;
    }
}
