/*
 * One-argument callback that requires a Boolean argument but ignores its value, and forwards the
 * id of the stored MusicRankSong to the String callback.
 */
package com.telrelin.toolbox.compose;

public final class TextSourceCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;
    public final MusicRankSong source;

    public TextSourceCallback(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback, MusicRankSong musicRankSong) {
        // The cast narrows the wildcard parameter type so invoke can pass a String straight to the
        // callback.
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
        this.source = musicRankSong;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        String id = this.source.id;
        this.callback.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
