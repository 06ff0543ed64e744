package com.velmetra.libs.window;

import com.hjq.window.FloatWindow;

/**
 * Only onAttach and onDetach must be implemented; onShow and onUpdate do nothing by default.
 */
public interface WindowListener {
    default void onShow(FloatWindow window) {
    }

    void onAttach(FloatWindow window);

    void onDetach(FloatWindow window);

    default void onUpdate(FloatWindow window) {
    }
}
