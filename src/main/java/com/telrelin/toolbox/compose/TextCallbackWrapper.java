package com.telrelin.toolbox.compose;

/**
 * One-argument callback that ignores its Boolean argument and passes the singer item's id to
 * onClick; a null argument throws on unboxing.
 */
public final class TextCallbackWrapper implements V6.l_2 {
    public final V6.l_2<String, K6.u_2> $onClick;
    public final MusicSingerItem $item;

    public TextCallbackWrapper(V6.l_2<? super String, K6.u_2> onClick, MusicSingerItem musicSingerItem) {
        this.$onClick = (V6.l_2<String, K6.u_2>) onClick;
        this.$item = musicSingerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.$onClick.invoke(this.$item.id);
        return K6.u_2.a;
    }
}
