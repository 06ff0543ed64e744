package com.telrelin.toolbox.compose;

/**
 * Forwards five strings, two actions and onChange to PasswordInputSheet in field order. All five
 * strings share one type, so swapping two still compiles but shows the wrong text.
 */
public final class TitledFormContent implements V6.p_2 {
    public final String title;
    public final String subtitle;
    public final String label;

    public final String hint;

    public final String value;
    public final V6.a_2 confirmAction;
    public final V6.a_2 dismissAction;
    public final V6.l_2 onChange;
    public final int changedBits;

    public TitledFormContent(String str, String str2, String str3, String str4, String str5, V6.a_2 callback0, V6.a_2 callback02, V6.l_2 onChange, int i) {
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
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        String hint1 = this.hint;
        String value = this.value;
        V6.a_2 confirmAction = this.confirmAction;
        V6.a_2 dismissAction = this.dismissAction;
        V6.l_2 onChange = this.onChange;
        // The low bit is forced on before forwarding, so 2 becomes 3.
        final int i5 = androidx.compose.runtime.r_2.c(this.changedBits | 1);
        DialogComponents.PasswordInputSheet(title, subtitle, label, hint1, value, confirmAction, dismissAction, onChange, composer, i5);
        return K6.u_2.a;
    }
}
