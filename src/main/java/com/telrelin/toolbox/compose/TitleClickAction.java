/*
 * Turns a string callback into a no-argument action for a MusicRankSong. Each call hands the
 * song's id, read when the action runs, to onClick and returns Unit.
 */
package com.telrelin.toolbox.compose;

public final class TitleClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onClick;
    public final MusicRankSong item;

    public TitleClickAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick, MusicRankSong item) {
        this.onClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String id = this.item.id;
        this.onClick.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
