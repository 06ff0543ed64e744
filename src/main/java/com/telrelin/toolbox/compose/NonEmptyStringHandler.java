package com.telrelin.toolbox.compose;

/**
 * A non-empty first argument goes straight to onNonEmpty, while a null or empty one falls back to
 * MusicUrlResolver3.resolveUrlBySource with title and message.
 */
public final class NonEmptyStringHandler implements V6.p_2 {
    public final V6.p_2 onNonEmpty;
    public final String title;
    public final String message;

    public NonEmptyStringHandler(V6.p_2 onNonEmpty, String title, String message) {
        this.onNonEmpty = onNonEmpty;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object g(Object obj, Object secondArg) {
        String songName = (String) obj;
        String result = (String) secondArg;
        V6.p_2 onNonEmpty = this.onNonEmpty;

        if (songName != null && songName.length() != 0) {
            // The second argument passed on is always null here.
            onNonEmpty.g(songName, null);
        } else {
            MusicUrlResolver3.resolveUrlBySource(onNonEmpty, this.title, this.message);
        }
        return K6.u_2.a;
    }
}
