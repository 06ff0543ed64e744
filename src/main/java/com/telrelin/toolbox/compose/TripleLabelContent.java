package com.telrelin.toolbox.compose;

/**
 * Passes four labels and three actions through to ConfirmBottomSheet unchanged, so the argument
 * order must match that method.
 */
public final class TripleLabelContent implements V6.p_2 {
    public final int changedBits;
    public final String label1;

    public final String label2;
    public final String label3;

    public final String label4;
    public final V6.a_2 action1;
    public final V6.a_2 action2;

    public final V6.a_2 action3;

    public TripleLabelContent(String str, String str2, String str3, String str4, V6.a_2 callback0, V6.a_2 callback02, V6.a_2 callback03, int i) {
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
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        java.lang.String arg1 = this.label1;
        java.lang.String arg2 = this.label2;
        java.lang.String arg3 = this.label3;
        java.lang.String arg4 = this.label4;
        V6.a_2 onConfirm = this.action1;
        V6.a_2 onConfirm1 = this.action2;
        V6.a_2 onConfirm2 = this.action3;
        // The low bit is forced on before forwarding. For example, 4 becomes 5 and 5 stays 5.
        final int i4 = androidx.compose.runtime.r_2.c(this.changedBits | 1);
        DialogComponents.ConfirmBottomSheet(arg1, arg2, arg3, arg4, onConfirm, onConfirm1, onConfirm2, composer, i4);
        return K6.u_2.a;
    }
}
