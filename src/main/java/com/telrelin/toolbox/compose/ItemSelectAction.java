package com.telrelin.toolbox.compose;

/**
 * Reads item.id when clicked, not when built, and hands it to onSelect, null included.
 */
public final class ItemSelectAction implements V6.a_2 {
    public final V6.l_2<String, K6.u_2> onSelect;
    public final MusicSingerSong item;

    public ItemSelectAction(V6.l_2<? super String, K6.u_2> onSelect, MusicSingerSong item) {
        this.onSelect = (V6.l_2<String, K6.u_2>) onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String id = this.item.id;
        this.onSelect.invoke(id);
        return K6.u_2.a;
    }
}
