package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * The constructor chosen fixes kind, and content and modifier change type with it. Kind 0 holds a
 * callback and a modifier, kind 1 a MusicSongItem and a List.
 */
public final class ListSectionContent2 implements V6.p_2 {
    public final int kind;
    public final int index;
    public final Object content;
    public final Object modifier;
    public final int changedBits;

    /**
     * Here the int arguments come first, index then changedBits. The other constructor takes them
     * after the item and list.
     */
    public ListSectionContent2(int i, int i2, V6.l_2 callback, androidx.compose.ui.i_2 modifier) {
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
    public final Object g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).getClass();
                // The low bit is forced on, so 0 becomes 1.
                final int i = androidx.compose.runtime.r_2.c(this.changedBits | 1);
                final int step = this.index;
                final V6.l_2 callback = (V6.l_2) this.content;
                final androidx.compose.ui.i_2 modifiers = (androidx.compose.ui.i_2) this.modifier;
                MainNavigation.MainNavigationBar(step, callback, modifiers, composer, i);
                return K6.u_2.a;
            // These casts assume the second constructor, and mixing fields across constructors
            // throws ClassCastException.
            default:
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).getClass();
                final int i2 = androidx.compose.runtime.r_2.c(this.changedBits | 1);
                final List items = (List) this.modifier;
                final int step2 = this.index;
                ApiUtils.songItemList((MusicSongItem) this.content, items, step2, composer2, i2);
                return K6.u_2.a;
        }
    }
}
