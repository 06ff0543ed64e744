/*
 * Click action that passes the captured MusicPlaylistItem to the $onSelect callback when invoked,
 * then returns Unit.
 */
package com.telrelin.toolbox.compose;

public final class InvokeWithArgAction implements kotlin.jvm.functions.Function0 {
    public final int $index;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final MusicPlaylistItem $group;

    public InvokeWithArgAction(kotlin.jvm.functions.Function1 onSelect, MusicPlaylistItem musicPlaylistItem, int index) {
        this.$index = index;
        this.$onSelect = onSelect;
        this.$group = musicPlaylistItem;
    }

    @Override
    public final Object invoke() {
        // $index only selects a switch branch. Each branch makes the same call, so the item
        // reaches $onSelect for every index.
        switch (this.$index) {
            case 0:
                this.$onSelect.invoke(this.$group);
                return kotlin.Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$group);
                return kotlin.Unit.INSTANCE;
        }
    }
}
