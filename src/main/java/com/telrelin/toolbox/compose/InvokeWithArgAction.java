package com.telrelin.toolbox.compose;

/**
 * Click action passing the captured playlist item to onSelect; both branches do the same, so any
 * $index behaves alike.
 */
public final class InvokeWithArgAction implements V6.a_2 {
    public final int $index;
    public final V6.l_2 $onSelect;
    public final MusicPlaylistItem $group;

    public InvokeWithArgAction(V6.l_2 onSelect, MusicPlaylistItem musicPlaylistItem, int index) {
        this.$index = index;
        this.$onSelect = onSelect;
        this.$group = musicPlaylistItem;
    }

    @Override
    public final Object invoke() {
        switch (this.$index) {
            case 0:
                this.$onSelect.invoke(this.$group);
                return K6.u_2.a;
            default:
                this.$onSelect.invoke(this.$group);
                return K6.u_2.a;
        }
    }
}
