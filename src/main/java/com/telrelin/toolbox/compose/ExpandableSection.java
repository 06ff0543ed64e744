package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class ExpandableSection implements V6.p_2 {

    public final Context context;

    public final androidx.compose.runtime.i0_2<Boolean> expanded;

    public final androidx.compose.runtime.i0_2<String> query;

    public final androidx.compose.runtime.i0_2<Boolean> visible;

    public final androidx.compose.runtime.i0_2<List<MusicPlaylistItem>> items;

    @Override
    public final Object g(Object p0, Object p1) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p0;
        if ((((Number) p1).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            androidx.compose.runtime.d1_2 expandedState = this.expanded;
            // The control receives the inverse of the stored flag; for example, a stored false
            // passes true. The state must hold a Boolean, because unboxing null throws
            // NullPointerException.
            boolean expanded = !(Boolean) expandedState.getValue();
            final androidx.compose.runtime.i0_2<Boolean> visible = this.visible;
            final androidx.compose.runtime.i0_2<String> query = this.query;
            final androidx.compose.runtime.i0_2<Boolean> expandedRef = this.expanded;
            final Context context = this.context;
            final androidx.compose.runtime.i0_2<List<MusicPlaylistItem>> items = this.items;
            composer.L(-160837275);
            // Only context is checked, so the toggle action is rebuilt only when context changes.
            // A new set of states alone reuses the action that holds the old ones.
            final boolean invalid = composer.l(this.context);
            Object it = composer.g();
            if (!(invalid) && it != androidx.compose.runtime.i_2.a_2.a) {
            } else {
                it = new ExpandToggleAction(context, query, expandedRef, visible, items, 0);
                composer.E(it);
            }
            V6.a_2 onToggle = (V6.a_2) it;
            composer.D();
            androidx.compose.material3.S_2.d(onToggle, null, expanded, null, null, null, null, null, null, j0.d_2.b(177635395, new androidx.compose.material3.I3_2(2, expandedState), composer), composer, 805306368, 506);
        }
        return K6.u_2.a;
    }

    public ExpandableSection(Context context, androidx.compose.runtime.i0_2<Boolean> expanded, androidx.compose.runtime.i0_2<String> query, androidx.compose.runtime.i0_2<Boolean> visible, androidx.compose.runtime.i0_2<List<MusicPlaylistItem>> items) {
        super();
        this.context = context;
        this.expanded = expanded;
        this.query = query;
        this.visible = visible;
        this.items = items;
    }
}
