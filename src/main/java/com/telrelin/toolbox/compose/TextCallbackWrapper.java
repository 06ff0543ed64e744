/*
 * One-argument callback that ignores its Boolean argument and sends the captured MusicSingerItem's
 * id to $onClick. The cast still throws if a non-Boolean arrives, and the unboxing throws on null.
 */
package com.telrelin.toolbox.compose;

public final class TextCallbackWrapper implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> $onClick;
    public final MusicSingerItem $item;

    public TextCallbackWrapper(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick, MusicSingerItem musicSingerItem) {
        this.$onClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onClick;
        this.$item = musicSingerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.$onClick.invoke(this.$item.id);
        return kotlin.Unit.INSTANCE;
    }
}
