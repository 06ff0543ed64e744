/*
 * Composable content lambda that draws a text button which toggles a collapsible section. It holds
 * a Context and four states shared with the enclosing screen, and on each composition it builds an
 * ExpandToggleAction over all of them, or reuses the one the composer remembers. Both the button's
 * enabled flag and its label content depend on the expanded state.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import java.util.List;

public final class ExpandableSection implements kotlin.jvm.functions.Function2 {

    public final Context context;

    public final androidx.compose.runtime.MutableState<Boolean> expanded;

    public final androidx.compose.runtime.MutableState<String> query;

    public final androidx.compose.runtime.MutableState<Boolean> visible;

    public final androidx.compose.runtime.MutableState<List<MusicPlaylistItem>> items;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // is skipped and the previous output is kept.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State expandedState = this.expanded;
            // The button is enabled only while the section is collapsed; for example, expanded =
            // true gives enabled = false.
            boolean expanded = !(Boolean) expandedState.getValue();
            final androidx.compose.runtime.MutableState<Boolean> visible = this.visible;
            final androidx.compose.runtime.MutableState<String> query = this.query;
            final androidx.compose.runtime.MutableState<Boolean> expandedRef = this.expanded;
            final Context context = this.context;
            final androidx.compose.runtime.MutableState<List<MusicPlaylistItem>> items = this.items;
            composer.startReplaceGroup(-160837275);
            // Only a change of Context instance invalidates the remembered action. The states are
            // not checked, so new state objects paired with the same Context keep the old action.
            final boolean invalid = composer.changedInstance(this.context);
            Object it = composer.rememberedValue();
            // Reuses the remembered action unless the context changed or nothing has been stored
            // yet, which the Empty sentinel signals.
            if (!(invalid) && it != androidx.compose.runtime.Composer.Companion.getEmpty()) {
            } else {
                // Built with kind 0 and stored, so later compositions get back the same instance
                // until the context changes.
                it = new ExpandToggleAction(context, query, expandedRef, visible, items, 0);
                composer.updateRememberedValue(it);
            }
            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) it;
            composer.endReplaceGroup();
            // The label content is built from expandedState, so the text reads the same state that
            // controls enabled.
            androidx.compose.material3.ButtonKt.TextButton(onToggle, null, expanded, null, null, null, null, null, null, j0.d_2.b(177635395, new androidx.compose.material3.I3_2(2, expandedState), composer), composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ExpandableSection(Context context, androidx.compose.runtime.MutableState<Boolean> expanded, androidx.compose.runtime.MutableState<String> query, androidx.compose.runtime.MutableState<Boolean> visible, androidx.compose.runtime.MutableState<List<MusicPlaylistItem>> items) {
        super();
        this.context = context;
        this.expanded = expanded;
        this.query = query;
        this.visible = visible;
        this.items = items;
    }
}
