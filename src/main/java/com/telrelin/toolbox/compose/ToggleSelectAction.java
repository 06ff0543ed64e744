/*
 * Adapts a one-argument change callback to a string callback. The incoming value must be a Boolean
 * but is otherwise ignored, so each call, checked or unchecked, passes the bound MusicSingerSong's
 * id to onChange.
 */
package com.telrelin.toolbox.compose;

public final class ToggleSelectAction implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onChange;
    public final MusicSingerSong item;

    public ToggleSelectAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onChange, MusicSingerSong item) {
        this.onChange = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onChange;
        this.item = item;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        String id = this.item.id;
        this.onChange.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
