/*
 * Adapts a one-string callback to a no-argument action. Each call passes the id of the bound
 * MusicSingerSong to onSelect and returns Unit; the id is read when the call runs.
 */
package com.telrelin.toolbox.compose;

public final class ItemSelectAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onSelect;
    public final MusicSingerSong item;

    public ItemSelectAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelect, MusicSingerSong item) {
        this.onSelect = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String id = this.item.id;
        this.onSelect.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
