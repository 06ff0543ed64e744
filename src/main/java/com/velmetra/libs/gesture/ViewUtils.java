/*
 * Posts a Runnable to run on a view's next animation frame; both methods behave identically.
 */
package com.velmetra.libs.gesture;

import android.view.View;

public abstract class ViewUtils {
    public static void postAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static void postAnimationSafely(View view, Runnable action) {
        postAnimation(view, action);
    }
}
