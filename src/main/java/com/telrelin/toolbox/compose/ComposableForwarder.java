package com.telrelin.toolbox.compose;

/**
 * Replays PlayerActionButton or checkableRow with the same title, checked flag and click handler.
 * Only kind decides which one.
 */
public final class ComposableForwarder implements V6.p_2 {
    public final int kind;
    public final String title;
    public final boolean isChecked;
    public final V6.a_2 onClick;
    public final int changed;

    public ComposableForwarder(String title, boolean isChecked, V6.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.isChecked = isChecked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Bit 0 is set on the stored flags before r_2.c. For example, changed 4 becomes 5.
                int changedFlags = androidx.compose.runtime.r_2.c(this.changed | 1);
                VideoPlayerScreen.PlayerActionButton(this.title, this.isChecked, this.onClick, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = androidx.compose.runtime.r_2.c(this.changed | 1);
                ListHolder.checkableRow(this.title, this.isChecked, this.onClick, composer, changedFlags);
                break;
            }
        }
        return K6.u_2.a;
    }
}
