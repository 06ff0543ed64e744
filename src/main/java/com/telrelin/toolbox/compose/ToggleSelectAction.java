package com.telrelin.toolbox.compose;

public final class ToggleSelectAction implements V6.l_2 {
    public final V6.l_2<String, K6.u_2> onChange;
    public final MusicSingerSong item;

    public ToggleSelectAction(V6.l_2<? super String, K6.u_2> onChange, MusicSingerSong item) {
        this.onChange = (V6.l_2<String, K6.u_2>) onChange;
        this.item = item;
    }

    /**
     * checked is only unboxed, so null throws; the item id is sent whether checked is true or
     * false.
     */
    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        String id = this.item.id;
        this.onChange.invoke(id);
        return K6.u_2.a;
    }
}
