package com.telrelin.toolbox.compose;

/**
 * Forwards the song id for any Boolean and ignores the value itself, but a null argument fails on
 * unboxing.
 */
public final class TextSourceCallback implements V6.l_2 {
    public final V6.l_2<String, K6.u_2> callback;
    public final MusicRankSong source;

    public TextSourceCallback(V6.l_2<? super String, K6.u_2> callback, MusicRankSong musicRankSong) {
        this.callback = (V6.l_2<String, K6.u_2>) callback;
        this.source = musicRankSong;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        String id = this.source.id;
        this.callback.invoke(id);
        return K6.u_2.a;
    }
}
