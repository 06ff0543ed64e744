package com.telrelin.toolbox.compose;

/**
 * Click action passing the singer item's id to onClick; id is read at click time, not at
 * construction.
 */
public final class TextCallbackAction implements V6.a_2 {
    public final V6.l_2<String, K6.u_2> $onClick;
    public final MusicSingerItem $item;

    public TextCallbackAction(V6.l_2<? super String, K6.u_2> onClick, MusicSingerItem musicSingerItem) {
        this.$onClick = (V6.l_2<String, K6.u_2>) onClick;
        this.$item = musicSingerItem;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(this.$item.id);
        return K6.u_2.a;
    }
}
