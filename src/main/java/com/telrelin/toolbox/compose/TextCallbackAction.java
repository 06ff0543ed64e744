/*
 * Click action that sends the captured MusicSingerItem's id to $onClick, so a row reports which
 * item was picked as a plain string rather than the item itself.
 */
package com.telrelin.toolbox.compose;

public final class TextCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> $onClick;
    public final MusicSingerItem $item;

    public TextCallbackAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick, MusicSingerItem musicSingerItem) {
        this.$onClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onClick;
        this.$item = musicSingerItem;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(this.$item.id);
        return kotlin.Unit.INSTANCE;
    }
}
