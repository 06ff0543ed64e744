/*
 * Composable restart lambda that reruns DialogComponents.ConfirmBottomSheet with four strings and
 * three no-argument callbacks captured at construction.
 */
package com.telrelin.toolbox.compose;

public final class TripleLabelContent implements kotlin.jvm.functions.Function2 {
    public final int changedBits;
    public final String label1;

    public final String label2;
    public final String label3;

    public final String label4;
    public final kotlin.jvm.functions.Function0 action1;
    public final kotlin.jvm.functions.Function0 action2;

    public final kotlin.jvm.functions.Function0 action3;

    /**
     * Constructor order is kept exactly: the four strings, then the three callbacks, reach
     * ConfirmBottomSheet in the same sequence. The trailing int is stored as the changed bits.
     */
    public TripleLabelContent(String str, String str2, String str3, String str4, kotlin.jvm.functions.Function0 callback0, kotlin.jvm.functions.Function0 callback02, kotlin.jvm.functions.Function0 callback03, int i) {
        this.label1 = str;
        this.label2 = str2;
        this.label3 = str3;
        this.label4 = str4;
        this.action1 = callback0;
        this.action2 = callback02;
        this.action3 = callback03;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        java.lang.String arg1 = this.label1;
        java.lang.String arg2 = this.label2;
        java.lang.String arg3 = this.label3;
        java.lang.String arg4 = this.label4;
        kotlin.jvm.functions.Function0 onConfirm = this.action1;
        kotlin.jvm.functions.Function0 onConfirm1 = this.action2;
        kotlin.jvm.functions.Function0 onConfirm2 = this.action3;
        // Bit 1 is ORed into the stored changed bits before updateChangedFlags, and the int given
        // to invoke is only unboxed.
        final int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DialogComponents.ConfirmBottomSheet(arg1, arg2, arg3, arg4, onConfirm, onConfirm1, onConfirm2, composer, i4);
        return kotlin.Unit.INSTANCE;
    }
}
