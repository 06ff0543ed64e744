/*
 * Composable restart lambda whose constructor decides kind. The first constructor sets kind 0 and
 * reruns MainNavigation.MainNavigationBar with the stored index, callback and modifier. The second
 * sets kind 1 and reruns ApiUtils.songItemList with the stored item, list and index. The content
 * and modifier fields are typed Object so both shapes fit, and each branch casts them back to what
 * its constructor stored.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListSectionContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int index;
    public final Object content;
    public final Object modifier;
    public final int changedBits;

    public ListSectionContent2(int i, int i2, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier modifier) {
        this.kind = 0;
        this.index = i;
        this.content = callback;
        this.modifier = modifier;
        this.changedBits = i2;
    }

    public ListSectionContent2(MusicSongItem musicSongItem, List list, int i, int i2) {
        this.kind = 1;
        this.content = musicSongItem;
        this.modifier = list;
        this.index = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // invoke's int is only cast to check its type and its value is ignored. The
                // forwarded flags are changedBits with bit 1 ORed in, passed through
                // updateChangedFlags.
                final int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                final int step = this.index;
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.content;
                final androidx.compose.ui.Modifier modifiers = (androidx.compose.ui.Modifier) this.modifier;
                MainNavigation.MainNavigationBar(step, callback, modifiers, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                final int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In this branch the modifier field holds the List and content holds the
                // MusicSongItem, as the second constructor stored them.
                final List items = (List) this.modifier;
                final int step2 = this.index;
                ApiUtils.songItemList((MusicSongItem) this.content, items, step2, composer2, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
