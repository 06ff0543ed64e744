/*
 * Two-argument callback that routes a string. A non-empty first argument goes straight to
 * onNonEmpty with null as the second argument, while a null or empty one hands onNonEmpty, title
 * and message to MusicUrlResolver3.resolveUrlBySource instead.
 */
package com.telrelin.toolbox.compose;

public final class NonEmptyStringHandler implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 onNonEmpty;
    public final String title;
    public final String message;

    public NonEmptyStringHandler(kotlin.jvm.functions.Function2 onNonEmpty, String title, String message) {
        this.onNonEmpty = onNonEmpty;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object secondArg) {
        String songName = (String) obj;
        String result = (String) secondArg;
        kotlin.jvm.functions.Function2 onNonEmpty = this.onNonEmpty;

        if (songName != null && songName.length() != 0) {
            onNonEmpty.invoke(songName, null);
        } else {
            MusicUrlResolver3.resolveUrlBySource(onNonEmpty, this.title, this.message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
