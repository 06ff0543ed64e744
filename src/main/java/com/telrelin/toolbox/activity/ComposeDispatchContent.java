package com.telrelin.toolbox.activity;

import com.arialyy.aria.core.common.AbsEntity;
import com.telrelin.toolbox.compose.CastSheetUi;
import com.telrelin.toolbox.compose.ListHolder;
import com.telrelin.toolbox.compose.MusicRankItem;

import core.UnitValue;

import java.util.List;

/**
 * One Callback2 shape for four composables. Each constructor fixes value and fills invoke0,
 * invoke1, invoke2 and invoke4 with the types its case casts back to.
 */
public final class ComposeDispatchContent implements functions.Callback2 {
    public final int value;
    public final int changed;
    public final Object invoke0;
    public final Object invoke1;
    public final Object invoke2;
    public final functions.Callback0 invoke4;

    /**
     * Value 0 is the toolbar button: invoke0 is the icon, invoke1 the label and invoke2 the
     * modifier.
     */
    public ComposeDispatchContent(int changed, functions.Callback0 onClick, androidx.compose.ui.i_2 modifier, androidx.compose.ui.graphics.vector.d_2 icon, String label) {
        this.value = 0;
        this.changed = changed;
        this.invoke4 = onClick;
        this.invoke2 = modifier;
        this.invoke0 = icon;
        this.invoke1 = label;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // In every case the flags get their low bit set before reaching the composable, so changed
        // 0 becomes 1.
        switch (value) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
                ((Integer) o2).intValue();
                int updatedChanged = changed | 1;
                int c = androidx.compose.runtime.r_2.c(updatedChanged);
                androidx.compose.ui.graphics.vector.d_2 vectorImage = (androidx.compose.ui.graphics.vector.d_2) invoke0;
                String label = (String) invoke1;
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) invoke2;
                BrowserScreen.drawToolbarButton(c, invoke4, composer, modifier, vectorImage, label);
                return UnitValue.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) o;
                ((Integer) o2).intValue();
                int updatedChanged2 = changed | 1;
                int c2 = androidx.compose.runtime.r_2.c(updatedChanged2);
                AbsEntity entity = (AbsEntity) invoke0;
                functions.Callback0 onClick = invoke4;
                DownloadContentKt.TaskItem(entity, onClick, (functions.OneArgFunction) invoke1, (functions.OneArgFunction) invoke2, composer2, c2);
                return UnitValue.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.i_2 composer3 = (androidx.compose.runtime.i_2) o;
                ((Integer) o2).intValue();
                int updatedChanged3 = changed | 1;
                int c3 = androidx.compose.runtime.r_2.c(updatedChanged3);
                String movieName = (String) invoke1;
                functions.Callback0 onDismiss = invoke4;
                functions.Callback0 onBrowserClick = (functions.Callback0) invoke0;
                functions.Callback0 onDownloadClick = (functions.Callback0) invoke2;
                CastSheetUi.showCastDialog(movieName, onDismiss, onBrowserClick, onDownloadClick, composer3, c3);
                return UnitValue.INSTANCE;
            }
            // Reached only for value 3, which the MusicRankItem constructor sets.
            default: {
                androidx.compose.runtime.i_2 composer4 = (androidx.compose.runtime.i_2) o;
                ((Integer) o2).intValue();
                int c4 = androidx.compose.runtime.r_2.c(changed | 1);
                MusicRankItem item = (MusicRankItem) invoke0;
                List items = (List) invoke1;
                functions.Callback0 onClick = invoke4;
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) invoke2;
                ListHolder.MusicRankRow(item, items, onClick, modifier, composer4, c4);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Value 1 is the download task row. invoke1 and invoke2 carry the two OneArgFunctions in the
     * order TaskItem takes them.
     */
    public ComposeDispatchContent(AbsEntity entity, functions.Callback0 onClick, functions.OneArgFunction onLongClick, functions.OneArgFunction onEdit, int changed) {
        this.value = 1;
        this.invoke0 = entity;
        this.invoke4 = onClick;
        this.invoke1 = onLongClick;
        this.invoke2 = onEdit;
        this.changed = changed;
    }

    /**
     * Value 2 is the cast dialog. Here invoke0 holds the browser callback and invoke1 the name,
     * unlike the other layouts.
     */
    public ComposeDispatchContent(String name, functions.Callback0 onDismiss, functions.Callback0 onBrowserClick, functions.Callback0 onDownloadClick, int changed) {
        this.value = 2;
        this.invoke1 = name;
        this.invoke4 = onDismiss;
        this.invoke0 = onBrowserClick;
        this.invoke2 = onDownloadClick;
        this.changed = changed;
    }

    /**
     * Value 3 is the music rank row.
     */
    public ComposeDispatchContent(MusicRankItem item, List items, functions.Callback0 onClick, androidx.compose.ui.i_2 modifier, int changed) {
        this.value = 3;
        this.invoke0 = item;
        this.invoke1 = items;
        this.invoke4 = onClick;
        this.invoke2 = modifier;
        this.changed = changed;
    }
}
