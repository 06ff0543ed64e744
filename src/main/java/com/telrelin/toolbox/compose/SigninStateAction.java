package com.telrelin.toolbox.compose;

/**
 * Click action passing the captured list entry to onClick; both branches of kind are the same.
 */
public final class SigninStateAction implements V6.a_2 {
    public final int kind;
    public final V6.l_2 onClick;
    public final ListEntry entry;

    public SigninStateAction(V6.l_2 onClick, ListEntry entry, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.onClick.invoke(this.entry);
                return K6.u_2.a;
            default:
                this.onClick.invoke(this.entry);
                return K6.u_2.a;
        }
    }
}
