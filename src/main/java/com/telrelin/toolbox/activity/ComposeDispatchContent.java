/*
 * Packages one of four composable calls with their arguments so the Compose runtime can invoke the
 * call again later. Each constructor fixes the mode in value and stores its arguments in the
 * shared slots invoke0, invoke1, invoke2 and invoke4, and what each slot holds differs by mode.
 * invoke() casts the slots back to the types its mode expects. It then calls a toolbar button, a
 * download task item, a cast dialog or a music rank row. Every branch sets bit 0 of the stored
 * changed mask and passes it through updateChangedFlags before the call.
 */
package com.telrelin.toolbox.activity;

import com.arialyy.aria.core.common.AbsEntity;
import com.telrelin.toolbox.compose.CastSheetUi;
import com.telrelin.toolbox.compose.ListHolder;
import com.telrelin.toolbox.compose.MusicRankItem;

import kotlin.Unit;

import java.util.List;

public final class ComposeDispatchContent implements kotlin.jvm.functions.Function2 {
    /**
     * Mode 0 is the toolbar button, 1 the download task item, 2 the cast dialog and 3 the music
     * rank row, which the default branch handles. The value is set only by the constructor chosen.
     */
    public final int value;
    /**
     * Changed-flags mask from the creating call site, reused on every invocation.
     */
    public final int changed;
    /**
     * The slots are typed Object because their contents depend on value; for example, invoke0
     * holds the icon in mode 0 but the entity in mode 1.
     */
    public final Object invoke0;
    public final Object invoke1;
    public final Object invoke2;
    public final kotlin.jvm.functions.Function0 invoke4;

    /**
     * The mode 0 constructor takes changed first, while the other three take it last.
     */
    public ComposeDispatchContent(int changed, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon, String label) {
        this.value = 0;
        this.changed = changed;
        this.invoke4 = onClick;
        this.invoke2 = modifier;
        this.invoke0 = icon;
        this.invoke1 = label;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (value) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                // The runtime's int is unboxed but ignored; the stored mask is used with bit 0
                // set, so changed 4 becomes 5 before updateChangedFlags.
                int updatedChanged = changed | 1;
                int c = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updatedChanged);
                androidx.compose.ui.graphics.vector.ImageVector vectorImage = (androidx.compose.ui.graphics.vector.ImageVector) invoke0;
                String label = (String) invoke1;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) invoke2;
                // The argument order differs from storage: the mask comes first and the click
                // callback second.
                BrowserScreen.drawToolbarButton(c, invoke4, composer, modifier, vectorImage, label);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                int updatedChanged2 = changed | 1;
                int c2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updatedChanged2);
                AbsEntity entity = (AbsEntity) invoke0;
                kotlin.jvm.functions.Function0 onClick = invoke4;
                // Here invoke1 and invoke2 are cast to Function1, while in mode 2 the same slots
                // hold a String and a Function0.
                DownloadContentKt.TaskItem(entity, onClick, (kotlin.jvm.functions.Function1) invoke1, (kotlin.jvm.functions.Function1) invoke2, composer2, c2);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                int updatedChanged3 = changed | 1;
                int c3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updatedChanged3);
                String movieName = (String) invoke1;
                kotlin.jvm.functions.Function0 onDismiss = invoke4;
                // In mode 2, invoke0 holds the browser callback and invoke2 the download callback,
                // as the third constructor stores them.
                kotlin.jvm.functions.Function0 onBrowserClick = (kotlin.jvm.functions.Function0) invoke0;
                kotlin.jvm.functions.Function0 onDownloadClick = (kotlin.jvm.functions.Function0) invoke2;
                CastSheetUi.showCastDialog(movieName, onDismiss, onBrowserClick, onDownloadClick, composer3, c3);
                return Unit.INSTANCE;
            }
            // Any value outside 0 to 2 lands here; the only constructor that sets such a value is
            // the fourth, which sets 3.
            default: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                int c4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MusicRankItem item = (MusicRankItem) invoke0;
                List items = (List) invoke1;
                kotlin.jvm.functions.Function0 onClick = invoke4;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) invoke2;
                ListHolder.MusicRankRow(item, items, onClick, modifier, composer4, c4);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeDispatchContent(AbsEntity entity, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onLongClick, kotlin.jvm.functions.Function1 onEdit, int changed) {
        this.value = 1;
        this.invoke0 = entity;
        this.invoke4 = onClick;
        this.invoke1 = onLongClick;
        this.invoke2 = onEdit;
        this.changed = changed;
    }

    public ComposeDispatchContent(String name, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onBrowserClick, kotlin.jvm.functions.Function0 onDownloadClick, int changed) {
        this.value = 2;
        this.invoke1 = name;
        this.invoke4 = onDismiss;
        this.invoke0 = onBrowserClick;
        this.invoke2 = onDownloadClick;
        this.changed = changed;
    }

    /**
     * This constructor sets mode 3, which invoke() serves through its default branch.
     */
    public ComposeDispatchContent(MusicRankItem item, List items, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.value = 3;
        this.invoke0 = item;
        this.invoke1 = items;
        this.invoke4 = onClick;
        this.invoke2 = modifier;
        this.changed = changed;
    }
}
