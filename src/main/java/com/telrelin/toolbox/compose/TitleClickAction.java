package com.telrelin.toolbox.compose;

public final class TitleClickAction implements V6.a_2 {
    public final V6.l_2<String, K6.u_2> onClick;
    public final MusicRankSong item;

    public TitleClickAction(V6.l_2<? super String, K6.u_2> onClick, MusicRankSong item) {
        this.onClick = (V6.l_2<String, K6.u_2>) onClick;
        this.item = item;
    }

    /**
     * Reads item.id at click time and passes it to onClick, null included.
     */
    @Override
    public final Object invoke() {
        String id = this.item.id;
        this.onClick.invoke(id);
        return K6.u_2.a;
    }
}
