package com.telrelin.music.utils;

import android.content.Context;

/**
 * The toolbox Utils under the names the music pages call: dp and dp2px are dpToPx.
 */
public abstract class Utils extends com.telrelin.toolbox.utils.Utils {
    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
